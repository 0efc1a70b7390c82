package app.chat.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.cyrovio.droid.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * The end of a screen's permission chain: hands the answer to [callback]. When something was
 * refused, [message] (why the app needs it) is shown with the way to the app's system settings;
 * closing it without going there tells [callback] the explanation was dismissed.
 */
class PermissionSubscriber(
    private val activity: Activity,
    private val message: String,
    private val callback: PermissionResultListener,
) : Consumer<Boolean> {

    override fun accept(granted: Boolean) {
        callback.onPermissionResult(granted)
        if (granted || activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(R.string.cancel) { _, _ -> callback.onDismiss() }
            .setPositiveButton(R.string.go_to_setting) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            .setOnCancelListener { callback.onDismiss() }
            .show()
    }
}
