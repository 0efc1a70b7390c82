package actions

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cyrovio.uikit.search.SearchUserEntity
import friends.FriendServiceHolder

/**
 * A click handler holding a context, picked by [kind]: 7 (the add-friend search's apply button)
 * sends a friend request to the user found and, once the server takes it, sets [applied] so the
 * row reads "已申请"; a refusal shows the server's message.
 */
class ContextAction(
    private val context: Context,
    private val kind: Int,
    private val result: SearchUserEntity?,
    private val applied: State<Any?>?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            7 -> {
                val user = result?.data ?: return
                FriendServiceHolder.instance.addFriend(user.uid, user.vercode, "") { code, msg ->
                    if (code == 200) {
                        (applied as? MutableState<Any?>)?.value = true
                    } else {
                        Toast.makeText(context, if (msg.isNullOrBlank()) "操作失败" else msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> Unit
        }
    }
}
