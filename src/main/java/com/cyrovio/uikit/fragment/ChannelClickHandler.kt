package com.cyrovio.uikit.fragment

import android.content.Context
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.cyrovio.uikit.user.UserDetailComposeActivity

/**
 * 频道点击，打开用户详情
 */
internal fun channelClickHandler(context: Context): (WKChannel) -> Unit = { ch ->
    userdetail.UserDetailLauncher.openUserDetailWithUid(context, ch.channelID)
}

/**
 * 会话点击，打开聊天详情
 */
internal fun conversationClickHandler(context: Context): (WKUIConversationMsg) -> Unit = { c ->
    openChat(context, c.channelID, c.channelType)
}
