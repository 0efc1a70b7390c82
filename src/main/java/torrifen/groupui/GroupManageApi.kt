package torrifen.groupui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder
import chat.group.ChannelMemberRepository

/**
 * The mute-duration page's choices and the blacklist page's requests. Each answer runs [onDone]
 * on success; a refusal shows the server's message.
 */
object GroupManageApi {

    /** Choices of the mute-duration page: the label and the key the server maps to a duration. */
    @JvmStatic
    fun muteDurations(): List<Pair<String, Int>> = listOf(
        "1分钟" to 1,
        "10分钟" to 2,
        "1小时" to 3,
        "1天" to 4,
        "7天" to 5,
        "30天" to 6,
    )

    /** The member picker in "choose members" mode (type 1); picked members go to the blacklist. */
    @JvmStatic
    fun openBlacklistPicker(context: Context, groupNo: String) {
        val intent = Intent().setClassName(context, "com.cyrovio.groupmanage.ui.ChooseNormalMembersComposeActivity")
        intent.putExtra("groupId", groupNo)
        intent.putExtra("type", 1)
        context.startActivity(intent)
    }

    @JvmStatic
    fun removeFromBlacklist(groupNo: String, uid: String, onDone: () -> Unit) {
        ChannelMemberRepository.blacklist(groupNo, arrayListOf(uid), false) { code, msg -> answer(code, msg, onDone) }
    }

    private fun answer(code: Int, msg: String?, onDone: () -> Unit) {
        if (code == 200) {
            onDone()
            return
        }
        val toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }
}
