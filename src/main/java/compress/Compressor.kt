package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Compresses picked images one source at a time (the caller's executor runs [run] per source) and
 * reports through [compressListener] on [handler]'s thread. A file of at most [ignoreSize] KB, or one
 * the [filter] turns down, is handed on as it is. Copies go to [targetDir], or the context's cache
 * directory when it is null, under the name [renameListener] gives, else a timestamped one.
 */
class Compressor : Handler.Callback {
    @JvmField
    var targetDir: String? = null

    @JvmField
    var renameListener: RenameListener? = null

    @JvmField
    var compressListener: CompressListener? = null

    @JvmField
    var ignoreSize: Int = 100

    @JvmField
    var filter: CompressFilter? = null

    @JvmField
    var handler: Handler? = null

    /** Compresses one source, telling the listener of its start and its end. */
    fun run(context: Context, source: CompressSource) {
        send(MSG_START, source.path, null)
        try {
            send(MSG_SUCCESS, source.path, compress(context, source))
        } catch (e: Exception) {
            send(MSG_ERROR, source.path, e)
        }
    }

    fun compress(context: Context, source: CompressSource): File {
        val original = File(source.path)
        val filterOk = filter?.apply(source.path) ?: true
        if (!filterOk || (original.isFile && original.length() <= ignoreSize * 1024L)) {
            return original
        }
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        source.open().use { BitmapFactory.decodeStream(it, null, bounds) }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight)
        val bitmap = source.open().use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("not an image: ${source.path}")
        val dir = File(targetDir ?: File(context.cacheDir, "compress").path)
        dir.mkdirs()
        val name = renameListener?.rename(source.path) ?: "CMP_${System.currentTimeMillis()}_${source.index}.jpg"
        val out = File(dir, name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return out
    }

    private fun send(what: Int, path: String, obj: Any?) {
        val h = handler ?: return
        h.sendMessage(h.obtainMessage(what, Pair(path, obj)))
    }

    override fun handleMessage(msg: Message): Boolean {
        val listener = compressListener ?: return false
        val (path, obj) = msg.obj as Pair<*, *>
        when (msg.what) {
            MSG_START -> listener.onStart()
            MSG_SUCCESS -> listener.onSuccess(path as String, obj as File)
            MSG_ERROR -> listener.onError(path as String, obj as Throwable)
            else -> return false
        }
        return true
    }

    companion object {
        const val MSG_START = 1
        const val MSG_SUCCESS = 0
        const val MSG_ERROR = 2
        private const val QUALITY = 60

        /**
         * The sample size by the image's shape: a photo-like side ratio is halved per step of its
         * long side, a long strip is scaled to a 1280 px long side.
         */
        @JvmStatic
        fun sampleSize(width: Int, height: Int): Int {
            val w = if (width % 2 == 1) width + 1 else width
            val h = if (height % 2 == 1) height + 1 else height
            val longSide = max(w, h)
            val shortSide = min(w, h)
            if (longSide <= 0) return 1
            val scale = shortSide.toFloat() / longSide
            return if (scale <= 1f && scale > 0.5625f) {
                when {
                    longSide < 1664 -> 1
                    longSide < 4990 -> 2
                    longSide < 10240 -> 4
                    else -> max(longSide / 1280, 1)
                }
            } else if (scale <= 0.5625f && scale > 0.5f) {
                max(longSide / 1280, 1)
            } else {
                max(ceil(longSide / (1280.0 / scale)).toInt(), 1)
            }
        }
    }
}
