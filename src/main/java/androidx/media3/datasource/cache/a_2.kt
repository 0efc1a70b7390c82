package androidx.media3.datasource.cache

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.FileUriExposedException
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import compress.CompressFilter
import java.io.File

/**
 * The app's picker hooks under this name, built as a_2(kind). Kind 26: the gallery picker's edit
 * button opens the picked image in the device's image editor, its result coming back to the
 * picker's fragment under the picker's request code. Kind 27: the compressor's filter, which
 * leaves GIFs as they are (compressing one would keep only its first frame).
 */
class a_2(val kind: Int) : OnMediaEditInterceptListener, CompressFilter {
    override fun onStartMediaEdit(fragment: Fragment, media: LocalMedia, requestCode: Int) {
        val path = media.availablePath ?: return
        val uri = if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
        val intent = Intent(Intent.ACTION_EDIT)
            .setDataAndType(uri, media.mimeType ?: "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            fragment.startActivityForResult(intent, requestCode)
        } catch (_: ActivityNotFoundException) {
            // No editor on the device: the picked image stays as it is.
        } catch (_: FileUriExposedException) {
            // A plain file path can't be handed to another app: the picked image stays as it is.
        }
    }

    override fun apply(path: String): Boolean = !PictureMimeType.isUrlHasGif(path)
}
