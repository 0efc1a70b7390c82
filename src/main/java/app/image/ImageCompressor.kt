/*
 * Shrinks an image file to at most 2048 px on its longest side and about 1 MB, written as a JPEG
 * beside the original. It reads only the bounds first, decodes with a power-of-two sample size,
 * resizes exactly if still too large, and then lowers JPEG quality until the bytes fit. The
 * original is returned unchanged if it is missing, already within limits, cannot be decoded, or is
 * no larger than the result.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ImageCompressor {
    private const val MAX_IMAGE_SIZE = 1024 * 1024 // 1MB
    private const val MAX_IMAGE_DIMENSION = 2048 // 2048px
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * 压缩图片
     * @param file 原始图片文件
     * @return 压缩后的图片文件
     */
    fun compressImage(file: File): File {
        if (!file.exists()) {
            return file
        }

        // 检查图片尺寸
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        val width = options.outWidth
        val height = options.outHeight

        // 如果图片尺寸无效，或尺寸和大小都满足要求，直接返回
        if ((width <= 0 && height <= 0) || (width <= MAX_IMAGE_DIMENSION && height <= MAX_IMAGE_DIMENSION && file.length() <= MAX_IMAGE_SIZE)) {
            return file
        }

        // 计算缩放比例
        val maxDimension = maxOf(width, height)
        var scale = 1
        // Doubles the sample size while the longest side is at least twice the limit. For 5000 px,
        // 5000 ≥ 4096 gives scale 2; then 2500 < 4096 stops the loop.
        while (maxDimension / scale >= MAX_IMAGE_DIMENSION * 2) {
            scale *= 2
        }

        // 解码图片
        val decodeOptions = BitmapFactory.Options().apply {
            inSampleSize = scale
        }
        val originalBitmap = BitmapFactory.decodeFile(file.absolutePath, decodeOptions) ?: return file
        var bitmap = originalBitmap

        // 如果还是太大，再次缩放
        if (maxOf(bitmap.width, bitmap.height) > MAX_IMAGE_DIMENSION) {
            val scaleRatio = MAX_IMAGE_DIMENSION.toFloat() / maxOf(bitmap.width, bitmap.height)
            val newWidth = (bitmap.width * scaleRatio).toInt().coerceAtLeast(1)
            val newHeight = (bitmap.height * scaleRatio).toInt().coerceAtLeast(1)
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            bitmap = scaledBitmap
        }

        // 压缩图片质量
        var quality = 85
        var outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        var imageBytes = outputStream.toByteArray()

        // 如果还是太大，继续压缩质量
        while (imageBytes.size > MAX_IMAGE_SIZE && quality > 55) {
            quality -= 10
            outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            imageBytes = outputStream.toByteArray()
        }

        // 释放位图
        if (!bitmap.equals(originalBitmap)) {
            bitmap.recycle()
        }
        originalBitmap.recycle()

        // 如果压缩后的图片不比原图小，返回原图
        if (imageBytes.size >= file.length()) {
            return file
        }

        // 创建压缩后的图片文件
        val compressedFile = File(file.parentFile, "CAP_${file.name}")
        FileOutputStream(compressedFile).use { fos ->
            fos.write(imageBytes)
        }

        return compressedFile
    }
}
