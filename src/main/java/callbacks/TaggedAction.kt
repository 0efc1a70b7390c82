package callbacks

import android.content.Intent
import app.AppContextHolder
import app.chat.util.SharedInstanceHolder
import com.cyrovio.wallet.ui.SelectServiceComposeActivity

/**
 * A click action picked by [kind]; 9 is the payment password entry's "忘记密码?联系客服重置": it
 * opens the customer-service pick for a forgotten password from the current screen.
 */
class TaggedAction(val kind: Int) : () -> Unit {
    override fun invoke() {
        val from = SharedInstanceHolder.currentActivity ?: AppContextHolder.instance.getContext()
        val intent = Intent(from, SelectServiceComposeActivity::class.java).putExtra("service_type", "forget_password")
        if (from !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }
}
