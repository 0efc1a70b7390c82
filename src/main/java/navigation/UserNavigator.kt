package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens a user's detail screen. */
object UserNavigator {
    // Named by class name so that chat screens do not depend on the user screens' sources.
    private const val USER_DETAIL = "com.cyrovio.uikit.user.UserDetailComposeActivity"

    @JvmStatic
    fun openUserDetail(context: Context, uid: String) {
        val intent = Intent()
        intent.setClassName(context, USER_DETAIL)
        intent.putExtra("uid", uid)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
