package app.channel

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity

/**
 * A "parse_qrcode" request: read the QR code in [bitmap] off the main thread and tell [listener]
 * its text (null when the image holds none) on [activity]'s main thread. [jump] says whether the
 * caller goes on to open what the code holds.
 */
class QrParseTask(
    @JvmField val activity: AppCompatActivity,
    @JvmField val bitmap: Bitmap,
    @JvmField val jump: Boolean,
    @JvmField val listener: Listener,
) {
    fun interface Listener {
        fun onResult(text: String?)
    }
}
