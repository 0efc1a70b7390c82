package e6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import androidx.camera.lifecycle.d_2
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Loads one image Uri for the image holder d_2 (Cast's image hints: a bitmap scaled down to fit
 * width x height when both are set, else as decoded). The result goes to the holder's listener
 * (slot e, a function taking the bitmap or null) and the holder forgets this task.
 */
@Suppress("DEPRECATION")
class b_2(
    context: Context,
    private val width: Int,
    private val height: Int,
    private val holder: d_2
) : AsyncTask<Uri, Long, Bitmap?>() {
    private val appContext: Context = context.applicationContext ?: context

    override fun doInBackground(vararg params: Uri): Bitmap? {
        val uri = params.firstOrNull() ?: return null
        val decoded = try {
            open(uri).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } ?: return null
        if (width <= 0 || height <= 0 || (decoded.width <= width && decoded.height <= height)) {
            return decoded
        }
        val scale = minOf(width.toFloat() / decoded.width, height.toFloat() / decoded.height)
        val scaled = Bitmap.createScaledBitmap(
            decoded, maxOf(1, (decoded.width * scale).toInt()), maxOf(1, (decoded.height * scale).toInt()), true
        )
        if (scaled !== decoded) {
            decoded.recycle()
        }
        return scaled
    }

    private fun open(uri: Uri): InputStream? = when (uri.scheme) {
        "http", "https" -> URL(uri.toString()).openStream()
        else -> appContext.contentResolver.openInputStream(uri)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Bitmap?) {
        (holder.e as ((Bitmap?) -> Unit)?)?.invoke(result)
        holder.d = null
    }
}
