package callback

import android.os.Handler
import android.os.Looper
import androidx.camera.core.s
import upload.UploadListener

/**
 * Hands the result of the my-avatar upload (AvatarPickCallback) to [target] on the main thread:
 * 200 once the server took the file, 0 when the upload failed.
 */
class UploadCallbackWrapper(private val target: s) : UploadListener {
    private val main = Handler(Looper.getMainLooper())

    override fun onStart() {
    }

    override fun onResult(clientMsgNo: Int, `object`: Any?) {
        main.post { target.onAvatarUploaded(200) }
    }

    override fun onFailure(msg: String?) {
        main.post { target.onAvatarUploaded(0) }
    }
}
