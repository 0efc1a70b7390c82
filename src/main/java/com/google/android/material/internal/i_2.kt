package com.google.android.material.internal

import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import app.AppContextHolder
import app.channel.QrParseTask
import app.sort.Callback
import com.cyrovio.base.common.ChannelCloseListener
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.ChannelInfoEntity
import com.cyrovio.droid.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Start-up handlers of the app, by [kind]: 23 play_new_msg_Media (the new-message sound),
 * 26 the signed-in user's own channel info loaded at start (a changed name is stored),
 * 28 create_qrcode (text to a QR code bitmap), 29 parse_qrcode (a bitmap to the text of its QR code;
 * a QrParseTask is parsed on a worker thread and its listener told).
 */
class i_2(val kind: Int) : Callback, ChannelCloseListener {

    override fun invoke(value: Any?): Any? = when (kind) {
        23 -> {
            playNewMsgSound()
            null
        }
        28 -> (value as? String)?.let { createQrCode(it, QR_SIZE) }
        29 -> if (value is QrParseTask) parseLater(value) else (value as? Bitmap)?.let { parseQrCode(it) }
        else -> null
    }

    override fun onChannelInfo(code: Int, msg: String?, entity: ChannelInfoEntity?) {
        if (kind != 26 || code != 200 || entity == null) return
        val info = AppConfig.getUserInfo()
        if (entity.name.isNotEmpty() && entity.name != info.name) {
            info.name = entity.name
            AppConfig.saveUserInfo(info)
        }
    }

    companion object {
        const val QR_SIZE = 400

        @JvmStatic
        fun playNewMsgSound() {
            val context = AppContextHolder.instance.contextOrNull() ?: return
            val uri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.im_message)
            RingtoneManager.getRingtone(context, uri)?.play()
        }

        @JvmStatic
        fun createQrCode(text: String, size: Int): Bitmap? {
            if (text.isEmpty()) return null
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }

        /** Parses the task's bitmap on a worker thread and tells its listener on the main thread. */
        private fun parseLater(task: QrParseTask): Any? {
            Thread {
                val text = parseQrCode(task.bitmap)
                task.activity.runOnUiThread { task.listener.onResult(text) }
            }.start()
            return null
        }

        /** The text of the QR code in [bitmap], or null when none is found. */
        @JvmStatic
        fun parseQrCode(bitmap: Bitmap): String? {
            val width = bitmap.width
            val height = bitmap.height
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            return try {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
            } catch (e: Exception) {
                null
            }
        }
    }
}
