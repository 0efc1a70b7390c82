/*
 * Renders one chat row for a lazy list, used as the list's item content function. It takes the row
 * index, reads the message from items, and checks the shared snapshot state to decide on a date
 * separator, the sender nickname, selection, highlight and voice playback progress. It then passes
 * everything to MessageRow. Because the State values are read inside composition, the row
 * recomposes when selection, highlight or playback changes.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import com.cyrovio.advanced.ui.MemberActionLambda

internal class ChatItemContent(
    private val items: List<ChatMsgUi>,
    private val msgs: androidx.compose.runtime.snapshots.SnapshotStateList<ChatMsgUi>,
    private val actions: ChatViewModel,
    private val selectedKeys: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    private val groupShowNick: androidx.compose.runtime.State<Boolean>,
    private val selectionMode: androidx.compose.runtime.State<Boolean>,
    private val highlightKey: androidx.compose.runtime.State<String?>,
    private val playingVoiceKey: androidx.compose.runtime.State<String?>,
    private val playingVoiceProgress: MutableFloatState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) = composeRow(composer) {
        val m = items[index]
        val key = m.key
        val cmn = m.clientMsgNo
        // 与上一条消息间隔 300 秒及以上时显示时间分隔
        if (m.timestamp > 0 && (index == 0 || m.timestamp - msgs[index - 1].timestamp >= 300)) {
            DateSeparator(epochSec = m.timestamp)
        }
        // The nickname shows only when the group setting is on, the message is from someone else
        // and has a name, and it starts a run from one sender; e.g. three messages in a row with
        // the same fromUid show the name on the first only.
        val showNick = groupShowNick.value &&
            !m.mine && m.senderName.isNotEmpty() &&
            (index == 0 || msgs[index - 1].fromUid != m.fromUid)
        val selecting = selectionMode.value
        val selected = key in selectedKeys
        val flash = key == highlightKey.value
        val playing = cmn.isNotEmpty() && cmn == playingVoiceKey.value
        // Only the playing row reads the progress state; every other row passes 0.
        val voiceProg = if (playing) playingVoiceProgress.floatValue else 0f
        // Keyed on m, so the action lambda is rebuilt only when the message object changes.
        val onAction = androidx.compose.runtime.remember(m) {
            MemberActionLambda(m, 1, selectedKeys, msgs)
        }
        MessageRow(
            m = m,
            actions = actions,
            selecting = selecting,
            selected = selected,
            flash = flash,
            showNick = showNick,
            playingVoice = playing,
            voiceProgress = voiceProg,
            onAction = onAction,
        )
    }
}

/** Runs a row's composable body in the composer the lazy list hands over, as the runtime runs a composable lambda. */
@Suppress("UNCHECKED_CAST")
private fun composeRow(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 1)
}
