package common

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.cyrovio.droid.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * The end of a permission request chain: runs [onGranted] when everything was granted, otherwise
 * explains why the app needs it ([message]) and offers the app's system settings page.
 */
class PermissionResultConsumer(
    private val activity: Activity,
    private val message: String,
    private val onGranted: () -> Unit,
) : Consumer<Boolean> {

    override fun accept(granted: Boolean) {
        if (granted) {
            onGranted()
            return
        }
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.go_to_setting) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            .show()
    }
}
