/*
 * Gets camera and storage permissions before opening the image picker for a group avatar. onClick
 * builds the rationale text and chooses the permission list for the running Android version. It
 * then runs the request through an Rx chain, which reports the outcome to a new
 * AvatarPermissionHandler. That handler's onPermissionResult opens the picker with an
 * AvatarCropCallback when permission is granted, and does nothing when it is refused.
 */
package app.group.ui

import android.Manifest.permission
import android.os.Build
import androidx.fragment.app.FragmentManager
import app.base.AppContextHolder
import app.chat.util.PermissionResultListener
import app.chat.util.PermissionSubscriber
import app.image.PickerHolder
import app.jobs.PermissionTransformer
import app.permission.PermissionRequester
import com.cyrovio.base.entity.BottomSheetItem
import com.cyrovio.base.glide.ChooseMimeType
import com.cyrovio.droid.R
import com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity
import com.xiaomi.push.g3_2
import io.reactivex.rxjava3.core.Observable

class AvatarPermissionHandler(
    val activity: GroupHeaderComposeActivity,
) : PermissionResultListener,
    BottomSheetItem.IBottomSheetClick {
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            PickerHolder.instance.openPicker(activity, 1, true, ChooseMimeType.img, false, false, AvatarCropCallback(activity))
        }
    }

    override fun onDismiss() {
    }

    override fun onClick() {
        AppContextHolder.instance.openSystemAlbum = false
        val instructions: String = activity.getString(R.string.file_permissions_des)
        // The rationale string is a format template that is filled with the app name.
        val formatted: String = String.format(instructions, activity.getString(R.string.app_name))
        val perms: Array<String>
        // From Android 13 (TIRAMISU) only CAMERA is requested; earlier versions also request read
        // and write access to external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = arrayOf<String>(permission.CAMERA)
        } else {
            perms = arrayOf<String>(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)
        }
        val callback = AvatarPermissionHandler(activity)
        val transformer = PermissionRequester()
        val fm: FragmentManager = activity.getSupportFragmentManager()
        transformer.fragmentProvider = g3_2(transformer, fm)
        Observable
            .just(PermissionRequester.TRIGGER)
            .compose(PermissionTransformer(transformer, perms, 12))
            .subscribe(PermissionSubscriber(activity, formatted, callback))
    }
}
