/*
 * Shows one member's messages in a channel and pages through the search results. onCreate reads
 * the IDs from the intent, resolves a display name and an avatar key, sets the Compose content and
 * starts the first load. loadMessages hands the request to SearchActionCallback, and jumpToMessage
 * opens the chat at a chosen result.
 */
package com.cyrovio.uikit.chat.search.member

import android.os.Bundle
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.advanced.ui.SearchActionCallback
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.entity.GlobalSearchReq
import com.cyrovio.imsdk.WKIM
import endpoint.ChatViewParams
import app.sort.ConstantsHolder
import sdk.LiveAdvancedSdk

/**
 * 搜索指定成员消息的 Compose 实现
 */
class SearchWithMemberComposeActivity : L8ComposeActivity() {

    var channelId: String = ""
    @JvmField var fromUid: String = ""
    @JvmField var name: String = ""
    @JvmField var avatarKey: String = ""

    // 加载状态
    @JvmField val loadingState = mutableStateOf(true)

    // 搜索结果
    @JvmField val messages = mutableStateOf<List<GlobalMessage>>(emptyList())

    var page: Int = INITIAL_VALUE
    var noMore: Boolean = false

    companion object {
        const val INITIAL_VALUE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        channelId = intent.getStringExtra("channelID") ?: ""
        fromUid = intent.getStringExtra("fromUID") ?: ""

        // 从频道成员获取名称
        val member = WKIM.getInstance().channelMembersManager
            .getMember(channelId, 2, fromUid)
        if (member != null) {
            // The member remark wins over the member name. For example, an empty remark and the
            // name "N" give "N", and a null name gives an empty string.
            name = if (!member.memberRemark.isNullOrEmpty()) member.memberRemark else member.memberName ?: ""
        }

        // 用户备注优先，并取头像缓存键
        val channel = WKIM.getInstance().channelManager
            .getChannel(fromUid, 1)
        if (channel != null) {
            // A non-empty channel remark overrides any name taken from the member above, so the
            // order of these two lookups sets the priority.
            if (!channel.channelRemark.isNullOrEmpty()) {
                name = channel.channelRemark
            }
            avatarKey = channel.avatarCacheKey ?: ""
        }

        setL8Content(composableLambdaInstance(-1583467396, true, MemberSearchLambda(this)))

        // 初始加载
        loadMessages(true)
    }

    fun loadMessages(isRefresh: Boolean) {
        // 刷新时重置页码，加载更多时若被标记或正在加载则跳过
        if (isRefresh) {
            page = INITIAL_VALUE
            noMore = false
        } else if (noMore || loadingState.value) {
            return
        }

        loadingState.value = true

        // 搜索的消息类型
        val contentTypeList = arrayListOf(1, 8)

        // Asks for the current page with 20 results. The screen effect's size % 20 check uses this
        // same page size.
        val req = GlobalSearchReq(
            1,
            "",
            channelId,
            2,
            fromUid,
            "",
            contentTypeList,
            page,
            20,
            0L,
            0L
        )

        // The results are handled by SearchActionCallback, which receives this activity and
        // whether this load was a refresh.
        LiveAdvancedSdk.searchMessages(req, SearchActionCallback(this, isRefresh))
    }

    fun jumpToMessage(message: GlobalMessage) {
        // Reading channel may throw. Any failure, or a null channel, makes the jump do nothing.
        val channel = runCatching { message.channel }.getOrNull()
        if (channel != null) {
            // The order sequence comes from the message's own channel, while the chat view opens
            // on this activity's channelId.
            val orderSeq = WKIM.getInstance().msgManager
                .getMessageOrderSeq(message.message_seq, channel.channel_id, channel.channel_type)
            ConstantsHolder.endpoints.invoke(
                ChatViewParams(this, channelId, 2, orderSeq, false),
                "chat_show_chat_view"
            )
        }
    }
}
