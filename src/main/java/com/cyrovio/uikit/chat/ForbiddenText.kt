/*
 * Looks up the channel and the signed-in member through the IM SDK and picks a mute banner text,
 * with a personal mute checked before a channel-wide one.
 */
package com.cyrovio.uikit.chat

import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember

/** 个人禁言/全员禁言时返回展示文案，否则 null。 */
private suspend fun forbiddenText(channelId: String, channelType: Byte, loginUID: String): String? {
    val c: WKChannel? = WKIM.getInstance().channelManager.getChannel(channelId, channelType)
    val m: WKChannelMember? = WKIM.getInstance().channelMembersManager.getMember(channelId, channelType, loginUID)
    val now = System.currentTimeMillis() / 1000
    // Expiration is compared in seconds: 0 means not muted, -1 means muted with no end, otherwise
    // muted while it is later than now.
    val individual = m != null && m.forbiddenExpirationTime != 0L &&
        (m.forbiddenExpirationTime == -1L || m.forbiddenExpirationTime > now)
    // A channel-wide mute hits only role 0 or a missing member record.
    val allMuted = c?.forbidden == 1 && (m?.role ?: 0) == 0
    return when {
        individual -> "您已被禁言"
        allMuted -> "全员禁言中"
        else -> null
    }
}

/** The ban banner text of the channel for the signed-in user, or null (see [forbiddenText]). */
internal suspend fun fetchForbiddenText(channelType: Byte, channelId: String, loginUID: String): String? =
    forbiddenText(channelId, channelType, loginUID)
