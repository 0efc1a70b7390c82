/*
 * Bundles many small UI callbacks into one zero-argument function whose behaviour is picked by an
 * integer mode. The meaning of payload and context changes with each mode, and every branch casts
 * them to the types it expects. Each call runs exactly one branch. A mismatched pair throws
 * ClassCastException when invoked.
 */
package com.cyrovio.uikit.chat

import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.AppContextHolder
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import event.ChatFunction

internal class ChatClickAction(
    private val payload: Any?,
    private val context: Any?,
    private val mode: Int
) : () -> Any {

    /**
     * Builds mode 3, the "leave selection" action: the flag is reset and the string list is
     * emptied.
     */
    constructor(context: SnapshotStateList<String>, payload: MutableState<Boolean>) : this(payload, context, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (mode) {
            // true while the last visible item is at or near the end of the list
            0 -> {
                val state = payload as LazyListState
                val selectedList = context as SnapshotStateList<String>
                val lastVisible = state.layoutInfo.visibleItemsInfo.lastOrNull()
                // For example, with 10 selected IDs lastIndex is 9, so a last visible index of 8
                // gives true and 7 gives false. An empty layout also counts as at the end.
                return lastVisible == null || lastVisible.index >= selectedList.lastIndex - 1
            }

            1 -> {
                val callback = payload as MutableState<Boolean>
                val selectedState = context as MutableState<Boolean>
                // Flips the first flag and always clears the second. Calling it twice in a row
                // restores the first flag but leaves the second false.
                callback.value = !callback.value
                selectedState.value = false
                return Unit
            }

            3 -> {
                val callback = payload as MutableState<Boolean>
                val selectedList = context as SnapshotStateList<String>
                callback.value = false
                selectedList.clear()
                return Unit
            }

            2 -> {
                val launcher = payload as ChatDetailActivity?
                val buttons = context as List<ChatFunction>
                // A null activity makes this a no-op. Otherwise only the first function with sid
                // "chooseImg" is run; if none matches, nothing happens.
                launcher?.let { activity ->
                    buttons.firstOrNull { it.sid == "chooseImg" }?.iChatFunctionClick?.onFunctionClick(activity)
                }
                return Unit
            }

            4 -> {
                val callback = payload as (String) -> Unit
                val reaction = context as ReactionUi
                callback.invoke(reaction.emoji)
                return Unit
            }

            6, 7 -> {
                // Mode 6 passes a ChatFunction and mode 7 passes a WKChannelMember to the payload
                // callback.
                if (mode == 6) (payload as (ChatFunction) -> Unit).invoke(context as ChatFunction) else (payload as (WKChannelMember) -> Unit).invoke(context as WKChannelMember)
                return Unit
            }

            5 -> {
                val callback = payload as ChatMsgUi
                val mentionBar = context as MutableState<Boolean>
                // The menu is hidden before the lookup, so it closes even when no stored message
                // matches the client message number.
                ChatComposables.setMenuShown(mentionBar, false)
                val pinnedMsg = WKIM.getInstance().msgManager.getWithClientMsgNO(callback.clientMsgNo)
                if (pinnedMsg != null) {
                    ConstantsHolder.lock.post(pinnedMsg, "pin_message_toggle")
                }
                return Unit
            }

            else -> {
                // Every mode not handled above lands here and is treated as a ChannelChoice tap
                // toggling its channel ID.
                val callback = payload as ChannelChoice
                val selectedList = context as SnapshotStateList<String>
                if (!callback.disabled) {
                    val channelId = callback.channel.channelID
                    if (channelId in selectedList) {
                        selectedList.remove(channelId)
                    } else if (selectedList.size >= 9) {
                        String.format("最多只能选择%d个会话", 9).let { text ->
                            val toastMsg = Toast.makeText(AppContextHolder.instance.getAppContext(), text, 0)
                            toastMsg.setGravity(48, 0, 400)
                            toastMsg.show()
                        }
                    } else {
                        selectedList.add(channelId)
                    }
                }
                return Unit
            }
        }
    }
}

/** The same actions under the names the chat screen and its body use. */
internal typealias ChatAction = ChatClickAction
/**
 * ScrollPositionCalc is the same class; only mode 0 returns a Boolean, and every other mode
 * returns Unit.
 */
internal typealias ScrollPositionCalc = ChatClickAction
