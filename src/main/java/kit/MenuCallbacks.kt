package kit

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import app.AppContextHolder
import app.channel.MenuItem2
import app.chat.callback.ChatCallbacks
import app.sort.Callback
import app.sort.ConstantsHolder
import com.cyrovio.base.endpoint.entity.ChatFunctionMenu
import com.cyrovio.base.endpoint.entity.IChatFunctionClick
import com.cyrovio.droid.R
import conversation.ConversationContext
import menu.ContactsHeaderItem
import menu.ViewContainer

/**
 * Menu entries the chat kit registers, by [kind]: 4 the web login entry of the me tab
 * (personal_center), 5/6 the new friends and saved groups entries of the contacts tab (mail_list),
 * 7/8 the voice and album items of the chat tool bar.
 */
class MenuCallbacks(val kind: Int) : Callback, IChatFunctionClick {

    override fun invoke(value: Any?): Any? {
        val context = AppContextHolder.instance.getContext()
        return when (kind) {
            4 -> MenuItem2("web_login", 0, R.drawable.ic_l8_me_pc, context.getString(R.string.web_login), {
                ConstantsHolder.lock.invoke(value as? Context, "show_pc_login_view")
            })
            5 -> ContactsHeaderItem("friend", R.mipmap.icon_new_friend, context.getString(R.string.new_friends), {
                open(value, "com.cyrovio.uikit.contacts.NewFriendsComposeActivity")
            })
            6 -> ContactsHeaderItem("group", R.mipmap.icon_groups, context.getString(R.string.saved_groups), {
                open(value, "com.cyrovio.uikit.group.SavedGroupsComposeActivity")
            })
            7 -> ChatFunctionMenu("wk_chat_tool_bar_voice", 0, context.getString(R.string.voice_input), this)
            8 -> ChatFunctionMenu("wk_chat_tool_bar_album", R.mipmap.icon_func_album, context.getString(R.string.album), ChatCallbacks(2))
            else -> null
        }
    }

    /** The voice item: the recording panel (ChatCallbacks 7) shown over the chat. */
    override fun onFunctionClick(conversationContext: ConversationContext) {
        val panel = ChatCallbacks(7).invoke(conversationContext) as? ViewContainer ?: return
        val view: View = panel.view ?: return
        val dialog = Dialog(conversationContext)
        dialog.setContentView(view)
        dialog.show()
    }

    private fun open(from: Any?, className: String) {
        val context = from as? Context ?: AppContextHolder.instance.getContext()
        val intent = Intent().setClassName(context.packageName, className)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
