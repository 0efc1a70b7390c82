/*
 * Turns picked media into a crop request and, on click, loads the group's current avatar as a
 * bitmap from the server. onResult2 takes the first selected item's path and launches the
 * activity's cropLauncher with an intent for WKCropImageActivity. onClick builds the avatar URL
 * from the API base and the activity's group number. It then loads that URL through Glide into a
 * bitmap target that wraps a GroupAvatarHelper.
 */
package app.group.ui

import android.content.Intent
import android.text.TextUtils
import app.action.GroupAvatarHelper
import app.chat.util.UiUtils2
import app.image.ResultCallback
import app.image.SelectedMedia
import com.bumptech.glide.Glide
import com.cyrovio.base.act.WKCropImageActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.BottomSheetItem
import com.cyrovio.base.views.BitmapTarget as ImageLoadTarget
import com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity
import java.util.ArrayList
import java.util.UUID

class AvatarCropCallback(
    val activity: GroupHeaderComposeActivity,
) : ResultCallback,
    BottomSheetItem.IBottomSheetClick {
    override fun onResult2(list: ArrayList<SelectedMedia?>?) {
        // Only the first selected item is used; an empty list or a blank path launches nothing.
        if (UiUtils2.isNotEmpty(list)) {
            val path = (list!![0] as SelectedMedia).path
            if (!TextUtils.isEmpty(path)) {
                activity.cropLauncher.launch(
                    Intent(activity, WKCropImageActivity::class.java).putExtra("path", path),
                )
            }
        }
    }

    override fun onClick() {
        val groupNo = activity.groupNO
        val url = AppConfig.apiBaseUrl + "groups/" + groupNo + "/avatar"
        // A random UUID with its dashes removed becomes the key query parameter, so each click
        // loads a different URL and Glide's cache keyed on the URL does not hand back an earlier
        // load.
        val s = UUID.randomUUID().toString()
        val imgUrl = url + "?key=" + s.replace("-", "")
        val cropCallback = GroupAvatarHelper(activity)
        // Mended: the obfuscated chain with(activity).asBitmap().load(imgUrl).into(target) in
        // Glide's public names.
        val builder =
            Glide
                .with(activity)
                .asBitmap()
                .load(imgUrl)
        builder.into(
            ImageLoadTarget(cropCallback, 1),
        )
    }
}
