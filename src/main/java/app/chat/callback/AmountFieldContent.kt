package app.chat.callback

import android.content.Intent
import app.AppContextHolder
import app.sort.ConstantsHolder
import com.cyrovio.base.entity.PopupMenuItem

/**
 * Taps of the chat kit's menu entries, by [kind]: 26 the web login entry of the me tab
 * ("show_pc_login_view"), 28 the saved groups entry of the contacts tab.
 */
class AmountFieldContent(val kind: Int) : PopupMenuItem.IClick, () -> Unit {
    override fun onClick() {
        val context = AppContextHolder.instance.getContext()
        when (kind) {
            26 -> ConstantsHolder.lock.invoke(context, "show_pc_login_view")
            28 -> context.startActivity(
                Intent().setClassName(context.packageName, "com.cyrovio.uikit.group.SavedGroupsComposeActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }

    override fun invoke() = onClick()
}
