/*
 * Serves a MyHeadPortraitComposeActivity in two roles. As an activity-result callback, it uploads
 * an OK result that carries a non-empty "path" extra to the logged-in user's avatar endpoint. As a
 * BitmapCallback, it saves any bitmap it is handed through ImageUtils.
 */
package com.cyrovio.uikit.user

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callback.UploadCallbackWrapper
import com.cyrovio.base.config.AppConfig
import com.cyrovio.security.ui.SecurityCallback
import upload.FileUploader
import util.BitmapCallback
import util.ImageUtils

class AvatarPickCallback(private val activity: MyHeadPortraitComposeActivity) :
    ActivityResultCallback<ActivityResult>, BitmapCallback {

    override fun onActivityResult(result: ActivityResult) {
        // Cancelled results and results without data end here, with no upload.
        if (result.resultCode != Activity.RESULT_OK || result.data == null) return

        val path = result.data!!.getStringExtra("path")
        // The != true test rejects both a missing extra (null) and an empty string.
        if (path?.isNotEmpty() != true) return

        val onUploaded = androidx.camera.core.s(activity, path, 25)
        // Timestamp keeps the upload URL unique
        val url = AppConfig.baseUrl + "users/" + AppConfig.loginUid() + "/avatar?uuid=" + System.currentTimeMillis()
        // The same path is given as both the second and the third argument; the upload outcome
        // goes to the wrapped callback built above.
        FileUploader.instance.upload(url, path, path, UploadCallbackWrapper(onUploaded))
    }

    override fun onBitmap(bitmap: Bitmap) {
        ImageUtils.saveBitmap(
            activity, bitmap, true,
            SecurityCallback(5)
        )
    }
}
