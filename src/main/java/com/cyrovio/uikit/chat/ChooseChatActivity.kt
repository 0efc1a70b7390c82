/*
 * Lets the user pick existing conversations, then either forwards pending content to them or
 * returns them to the caller. onCreate reads the isChoose extra, binds the Compose picker to two
 * observable lists, and fills conversations from a background load. Confirm maps the selected ids
 * back to channels. Forward mode then uses the shared forward session; otherwise it sets an OK
 * result under "list". The new-chat path opens contact selection and passes along any pending
 * forward targets.
 */
package com.cyrovio.uikit.chat

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.lifecycleScope
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.uikit.contacts.ChooseContactsActivity
import app.chat.callback.ForwardSessionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 选择会话 Activity（Compose 版）
 *
 * 两种模式：
 * - isChoose=true（转发模式）：走 ForwardSessionHolder 流程
 * - isChoose=false（分享模式）：通过 Intent result 返回
 */
class ChooseChatActivity : L8ComposeActivity() {

    /**
     * Chooses between the forward-session flow and the plain Intent-result flow; it is read once
     * from the launching Intent.
     */
    private var isChoose = false

    /**
     * Compose-observed state, so adding to or removing from these lists redraws the picker.
     * selectedIds holds channel IDs.
     */
    @JvmField val conversations = mutableStateListOf<ChatChoice>()
    @JvmField val selectedIds = mutableStateListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isChoose = intent.getBooleanExtra("isChoose", false)

        setL8Content {
            ChooseChatScreen(
                isChoose = isChoose,
                conversations = conversations,
                selectedIds = selectedIds,
                onBack = { finish() },
                onConfirm = { confirmSelection() },
                onCreateNew = { createNewChat() },
            )
        }

        // 加载会话列表
        lifecycleScope.launch {
            // Runs the conversation and member lookups off the main thread and skips conversations
            // that have no channel.
            val choices = withContext(Dispatchers.IO) {
                val myUid = AppConfig.getUid()
                WKIM.getInstance().conversationManager.all
                    ?.filter { it.wkChannel != null }
                    ?.map { conv ->
                        val channel = conv.wkChannel
                        val member = WKIM.getInstance().channelMembersManager.getMember(channel.channelID, channel.channelType, myUid)
                        // If the channel is muted as a whole (forbidden == 1), only a member with
                        // role 0 is blocked, and a missing member is not. Otherwise a member whose
                        // forbiddenExpirationTime is above 0 is blocked.
                        val banned = if (channel.forbidden == 1) member?.role == 0 else member != null && member.forbiddenExpirationTime > 0L
                        val disbanded = channel.status == 0
                        // The label uses the remark when it is non-empty, then the channel name,
                        // then "". A blocked or disbanded channel is flagged.
                        ChatChoice(
                            channel,
                            channel.channelRemark.takeIf { !it.isNullOrEmpty() } ?: channel.channelName ?: "",
                            banned || disbanded,
                        )
                    } ?: emptyList()
            }
            // Back on the main thread, the list is replaced rather than appended to, so a second
            // load cannot add duplicate rows.
            conversations.clear()
            conversations.addAll(choices)
        }
    }

    /** The picker's confirm (ChooseChatActivity$onCreate$1$2$1): forwards to, or hands back, the chosen chats. */
    fun confirmSelection() {
        // Keeps list order, not tap order. Matching is by channelID alone, ignoring channel type.
        val selected = conversations.filter { it.channel.channelID in selectedIds }
        val channels = selected.map { it.channel }
        // With nothing chosen, the picker simply stays open.
        if (channels.isEmpty()) return

        if (isChoose) {
            val session = ForwardSessionHolder.session
            val targets = session.pendingTargets
            // Pending targets mean content is waiting to be sent, so the forward is run here and
            // the callback owns what happens next.
            if (targets != null) {
                session.forward(this@ChooseChatActivity, channels, targets, ChannelForwardCallback(this@ChooseChatActivity, 3))
            } else {
                // Otherwise any waiting task receives the chosen channels and is cleared so it
                // fires once. The activity finishes even when there is no task.
                session.pendingTask?.let { task ->
                    (task.listener as app.channel.ResultListener).onResult(ArrayList(channels))
                    session.pendingTask = null
                }
                finish()
            }
        } else {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("list", ArrayList(channels)))
            finish()
        }
    }

    /** The picker's "new chat" entry (ChooseChatActivity$onCreate$1$3$1): chooses contacts instead. */
    fun createNewChat() {
        val intent = Intent(this@ChooseChatActivity, ChooseContactsActivity::class.java)
        // Carries the pending forward content into contact selection so the forward can go on
        // there.
        ForwardSessionHolder.session.pendingTargets?.let {
            intent.putParcelableArrayListExtra("msgContentList", ArrayList(it))
        }
        startActivity(intent)
    }
}
