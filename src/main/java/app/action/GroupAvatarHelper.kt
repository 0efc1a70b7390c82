/*
 * Serves the group header screen both as a bitmap sink and as an image-picker result handler. A
 * delivered bitmap is saved through UiUtils with a MultiActionHandler whose onSaved shows a toast,
 * while a picked path is uploaded to the group's avatar URL. refreshAvatarCache reacts to code 200
 * by giving the group channel a fresh avatar cache key and bumping the activity's refreshCounter,
 * which the header composable reads.
 */
package app.action

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import util.BitmapCallback
import app.chat.util.UiUtils2 as UiUtils
import app.locale.LocaleHelper
import app.net.UploadService
import com.cyrovio.base.config.AppConfig
import com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity
import com.cyrovio.imsdk.WKIM
import java.util.UUID

/**
 * Saves the shown group avatar to the album and uploads a newly picked one.
 */
class GroupAvatarHelper(
    val activity: GroupHeaderComposeActivity
) : ActivityResultCallback<ActivityResult>, BitmapCallback {

    override fun onBitmap(bitmap: Bitmap) {
        UiUtils.saveBitmap(activity, bitmap, true, MultiActionHandler(0))
    }

    /** Called with the upload result code; on success the cached avatar is invalidated. */
    fun refreshAvatarCache(code: Int) {
        if (code == 200) {
            val channelManager = WKIM.getInstance().channelManager
            val channel = channelManager.getChannel(activity.groupNO, 2.toByte())
            if (channel != null) {
                // A UUID with its dashes removed gives a new 32-character key each time.
                channel.avatarCacheKey = UUID.randomUUID().toString().replace("-", "")
                WKIM.getInstance().channelManager.updateAvatarCacheKey(
                    activity.groupNO, 2.toByte(), channel.avatarCacheKey
                )
            }
            // The counter is bumped even when no channel is cached.
            activity.refreshCounter.intValue++
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled pick, or one without an intent, uploads nothing.
        if (result.resultCode != Activity.RESULT_OK || result.data == null) return
        val path = result.data!!.getStringExtra("path")
        if (path.isNullOrEmpty()) return

        val groupNO = activity.groupNO
        // The millisecond timestamp in the query makes each upload URL distinct.
        val url = "${AppConfig.apiBaseUrl}groups/$groupNO/avatar?uuid=${System.currentTimeMillis()}"
        UploadService.instance.upload(url, path, path, LocaleHelper(GroupAvatarHelper(activity), 5))
    }
}
