/*
 * Runs one of many parameterless actions, with kind choosing the branch and target and payload
 * supplying its inputs. Most branches do one of three things: hand payload to a callback held in
 * target, post a request through the dispatch method of ConstantsHolder.lock under a string key,
 * or start or finish an activity. Kind 16 is set only by the second constructor and runs an HTTP/2
 * connection's read loop. That loop needs a SETTINGS preface first, then reads frames until the
 * reader reports no more. Finally it closes the connection with error codes that depend on whether
 * reading ended normally or with an IOException.
 */
package com.cyrovio.live.ui

import app.sort.ConstantsHolder
import http2.Http2Connection
import http2.Http2Reader
import launcher.ActivityLauncher
import app.channel.ChannelClickData
import menu.UserDetailMenu
import pinned.PinnedMessageItem
import app.room.RoomInfo
import router.ChatRouter
import util.Util

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.groupmanage.entity.ForbiddenTime
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.login.entity.CountryCodeEntity
import com.cyrovio.login.ui.ChooseAreaCodeComposeActivity
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity
import com.cyrovio.security.entity.UserInfo
import com.cyrovio.uikit.group.GroupEntity
import com.cyrovio.uikit.group.SavedGroupsComposeActivity
import com.cyrovio.uikit.search.remote.ChannelSearchResult
import com.cyrovio.uikit.search.remote.MessageSearchResult
import com.cyrovio.uikit.search.remote.UserSearchResult
import com.cyrovio.uikit.setting.SettingItem
import com.cyrovio.wallet.entity.ServiceInfo
import com.cyrovio.wallet.entity.TradeRecord

import java.io.IOException

import okhttp3.internal.http2.ErrorCode

/**
 * Click handlers and the HTTP/2 frame reading loop, selected by [kind].
 */
class LiveUiAction : () -> Any {
    /**
     * Values 0 to 16 pick their own branches, and any other value runs the pinned-message branch
     * at the end of invoke.
     */
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(target: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /** Reads frames from [payload] until the stream ends, then closes [owner]. */
    constructor(owner: Http2Connection, payload: Http2Reader) {
        // The reader goes into target and the connection into payload, the reverse of the
        // parameter order, which matches the casts in branch 16.
        this.kind = 16
        this.target = payload
        this.payload = owner
    }

    override fun invoke(): Any {
        // The lock object is fetched for every kind, including those that never dispatch.
        val r = ConstantsHolder.lock
        when (kind) {
            // Kinds 0, 4, 5 and 10 to 13 pass payload unchanged to the callback in target; the
            // nullable cast only checks the type, so a null payload is passed on as null.
            0 -> ((target as (Any?) -> Any?).invoke(payload as RoomInfo?))
            1 ->
                {
                    val activity = target as ChooseAreaCodeComposeActivity
                    val entity = payload as CountryCodeEntity
                    // When true, the chosen code is dispatched under "set_choose_area_code";
                    // otherwise the entity goes back to the caller as a RESULT_OK intent extra
                    // named "entity". Both paths finish the activity.
                    if (activity.shouldSetResult) {
                        r.dispatch(entity.code, "set_choose_area_code")
                        activity.finish()
                    } else {
                        activity.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("entity", entity),
                        )
                        activity.finish()
                    }
                }
            2 ->
                {
                    val context = target as Context
                    val uid = (payload as UserInfo).uid
                    // A UserDetailMenu is filled with the user's uid and the context before it is
                    // dispatched.
                    val request = UserDetailMenu()
                    request.uid = uid
                    request.context = context
                    r.dispatch(
                        request,
                        "show_user_detail_activity",
                    )
                }
            3 ->
                {
                    val activity = payload as ComponentActivity?
                    val item = target as GlobalMessage
                    // With a null activity nothing happens; otherwise the message's seq is turned
                    // into an order seq, so the chat opens at that message.
                    if (activity != null) {
                        val messageOrderSeq =
                            WKIM.getInstance().msgManager.getMessageOrderSeq(
                                item.message_seq,
                                item.channel.channel_id,
                                item.channel.channel_type,
                            )
                        r.dispatch(
                            ChannelClickData(
                                activity,
                                item.channel.channel_id,
                                item.channel.channel_type,
                                messageOrderSeq,
                                false,
                            ),
                            "chat_show_chat_view",
                        )
                    }
                }
            4 -> ((target as (Any?) -> Any?).invoke(payload as GlobalMessage?))
            5 -> ((target as (Any?) -> Any?).invoke(payload as WKUIConversationMsg?))
            6 ->
                {
                    val activity = target as SavedGroupsComposeActivity
                    val groupNo = (payload as GroupEntity).group_no
                    // Saved groups open directly through ChatRouter with channel type 2 as a byte,
                    // order seq 0 and a final flag of true, whereas the search and message
                    // branches dispatch false.
                    val clickData = ChannelClickData(activity, groupNo, 2.toByte(), 0L, true)
                    ChatRouter.instance.openChat(clickData)
                }
            7 ->
                {
                    val activity = payload as ComponentActivity?
                    val channel = (target as ChannelSearchResult).channel
                    val channelId = channel.channel_id
                    val channelType = channel.channel_type
                    // Channel search results open at order seq 0, so no particular message is
                    // targeted; a null activity skips the dispatch.
                    if (activity != null) {
                        r.dispatch(
                            ChannelClickData(activity, channelId, channelType, 0L, false),
                            "chat_show_chat_view",
                        )
                    }
                }
            // Opens the user search screen with the result's keyword.
            8 ->
                ActivityLauncher.startSearchUserActivity(
                    target as Context,
                    (payload as UserSearchResult).keyword,
                )
            9 ->
                {
                    val msgManager = WKIM.getInstance().msgManager
                    val item = target as MessageSearchResult
                    val message = item.message
                    // The order seq lookup runs even when the activity turns out to be null and
                    // nothing is dispatched.
                    val messageOrderSeq =
                        msgManager.getMessageOrderSeq(
                            message.message_seq,
                            message.channel.channel_id,
                            message.channel.channel_type,
                        )
                    val activity = payload as ComponentActivity?
                    val channelId = message.channel.channel_id
                    val channelType = message.channel.channel_type
                    if (activity != null) {
                        r.dispatch(
                            ChannelClickData(
                                activity,
                                channelId,
                                channelType,
                                messageOrderSeq,
                                false,
                            ),
                            "chat_show_chat_view",
                        )
                    }
                }
            10 ->
                ((target as (Any?) -> Any?).invoke(payload as SettingItem?))
            11 ->
                (
                    (target as (Any?) -> Any?)
                        .invoke(payload as WKChannel?)
                    )
            12 ->
                (
                    (target as (Any?) -> Any?)
                        .invoke(payload as ServiceInfo?)
                    )
            13 ->
                (
                    (target as (Any?) -> Any?)
                        .invoke(payload as TradeRecord?)
                    )
            // Here target is the value and payload the holder, so the selected member, or null, is
            // written into the Compose state.
            14 -> (payload as MutableState<WKChannelMember?>).value = target as WKChannelMember?
            15 -> (payload as MutableIntState).intValue = (target as ForbiddenTime).key
            16 ->
                {
                    val connection = payload as Http2Connection
                    val source = target as Http2Reader
                    // Both codes start as INTERNAL_ERROR, so an exception other than IOException
                    // still closes the connection with INTERNAL_ERROR in the finally block.
                    var error = ErrorCode.INTERNAL_ERROR
                    var streamError = ErrorCode.INTERNAL_ERROR
                    var failure: IOException? = null

                    try {
                        // The first call passes true, and a false result means the opening
                        // SETTINGS frame is missing; the IOException it throws is handled by the
                        // catch below.
                        if (!source.nextFrame(
                                true,
                                connection.readerRunnable,
                            )
                        ) {
                            throw IOException("Required SETTINGS preface not received")
                        }

                        // Keep reading until no more frames arrive.
                        do {
                        } while (source.nextFrame(false, connection.readerRunnable))

                        // A normal end closes the connection with NO_ERROR and cancels its open
                        // streams.
                        error = ErrorCode.NO_ERROR
                        streamError = ErrorCode.CANCEL
                    } catch (e: IOException) {
                        failure = e
                        // Any IOException, including a missing preface, closes with PROTOCOL_ERROR
                        // and passes the exception on as the cause.
                        error = ErrorCode.PROTOCOL_ERROR
                        streamError = ErrorCode.PROTOCOL_ERROR
                    } finally {
                        // The finally block closes the connection and the reader on every exit
                        // path, and closeQuietly keeps an error during the reader's close from
                        // being thrown.
                        connection.close(error, streamError, failure)
                        Util.closeQuietly(source)
                    }
                }
            else ->
                {
                    // The pinned message's id is dispatched under "tip_msg_in_chat" before the
                    // list activity finishes.
                    val activity = target as PinnedMessageListComposeActivity
                    val clickData = (payload as PinnedMessageItem).messageId
                    r.dispatch(
                        clickData,
                        "tip_msg_in_chat",
                    )
                    activity.finish()
                }
        }
        // Every branch returns Unit, including those whose callback gave a result.
        return Unit
    }
}
