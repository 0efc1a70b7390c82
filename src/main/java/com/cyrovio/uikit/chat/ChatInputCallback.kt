/*
 * Groups three chat-screen callbacks in one Function1 class. Each constructor overload fixes
 * caseId and stores its arguments in the shared fields, and invoke casts those fields back for its
 * case. Case 2 handles input text changes: it writes the new TextFieldValue to state and, while
 * the Boolean held in owner is true, searches channel members for the text after '@'. Case 0
 * registers channel-info and member-info refresh listeners under one key, and case 1 adds a
 * ChatLifecycleObserver to a LifecycleOwner. Both of these return the result of a further call
 * made with the objects they registered.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import kotlinx.coroutines.CoroutineScope

class ChatInputCallback : Function1<Any?, Any?> {
    /**
     * The constructors set 0, 1 or 2; invoke treats anything other than 0 or 1 as the text-change
     * case.
     */
    val caseId: Int
    val state: MutableState<*>
    /**
     * Holds a MutableState<Boolean>, a String or a LifecycleOwner, depending on which constructor
     * ran.
     */
    val owner: Any?
    val channelType: Byte
    val channelId: String
    val snapshotList: Any?

    /** Input text change handler: searches group members for the text after "@". */
    constructor(
        channelType: Byte,
        state: MutableState<TextFieldValue>,
        owner: MutableState<Boolean>,
        snapshotList: SnapshotStateList<WKChannelMember>,
        channelId: String
    ) {
        caseId = 2
        this.state = state
        this.owner = owner
        this.channelType = channelType
        this.channelId = channelId
        this.snapshotList = snapshotList
    }

    /** DisposableEffect body: registers channel and member refresh listeners under one key. */
    constructor(
        channelType: Byte,
        state: MutableState<*>,
        channelId: String,
        owner: String,
        snapshotList: CoroutineScope
    ) {
        caseId = 0
        this.channelId = channelId
        this.snapshotList = snapshotList
        this.channelType = channelType
        this.owner = owner
        this.state = state
    }

    /** DisposableEffect body: attaches a [ChatLifecycleObserver] to the lifecycle owner. */
    constructor(
        owner: LifecycleOwner,
        channelType: Byte,
        channelId: String,
        snapshotList: androidx.compose.runtime.a1_2,
        state: MutableState<*>
    ) {
        caseId = 1
        this.owner = owner
        this.channelType = channelType
        this.channelId = channelId
        this.snapshotList = snapshotList
        this.state = state
    }

    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> {
                val raw = owner as String
                val asyncResult = snapshotList as CoroutineScope
                val channelManager = WKIM.getInstance().channelManager
                val memberManager = WKIM.getInstance().channelMembersManager
                // The key depends only on channelId, so both listeners share it, and every
                // registration for the same id uses the same key whatever the channel type.
                val channelKey = "compose_chat_forbidden_$channelId"
                // Both listeners get the same channelType, state, channelId, raw string and scope.
                channelManager.addOnRefreshChannelInfo(channelKey, ChannelRefreshListener(channelType, state, channelId, raw, asyncResult))
                memberManager.addOnRefreshChannelMemberInfo(channelKey, MemberRefreshListener(channelType, state, channelId, raw, asyncResult))
                androidx.compose.animation.c_2(channelManager, 7, channelKey, memberManager)
            }
            1 -> {
                val scope = owner as LifecycleOwner
                val pairList = snapshotList as androidx.compose.runtime.a1_2
                val observer = ChatLifecycleObserver(
                    channelType,
                    channelId,
                    pairList,
                    state
                )
                scope.lifecycle.addObserver(observer)
                androidx.compose.animation.core.g0_2(scope, observer, 12)
            }
            else -> {
                val target = state as MutableState<TextFieldValue>
                val toolbarState = owner as MutableState<Boolean>
                val pairList = snapshotList as SnapshotStateList<WKChannelMember>
                val newVal = p0 as TextFieldValue
                val annotated = newVal.annotatedString
                // The new value is stored before any search, so the field always updates even when
                // no search runs.
                target.value = newVal
                if (toolbarState.value) {
                    val text = annotated.text
                    // The last '@' before the cursor counts; the query runs to the first following
                    // space, e.g. "a@bo c" searches "bo", and a trailing "@" searches "".
                    val at = text.lastIndexOf('@', newVal.selection.end - 1)
                    if (at >= 0) {
                        // The query runs from after '@' to the end of the text, not to the cursor,
                        // before it is cut at a space. For "x @jo|hn" with the cursor after "jo",
                        // the search is "john".
                        val query = text.substring(at + 1)
                        // Trim at first space
                        var end = query.length
                        for (i in 0 until query.length) {
                            if (query[i] == ' ') { end = i; break }
                        }
                        val search = query.substring(0, end)
                        // Only channelType 2 searches. For other types nothing is fetched and
                        // toolbarState stays true.
                        if (channelType.toInt() == 2) {
                            val memberManager = WKIM.getInstance().channelMembersManager
                            val cb = ChannelForwardCallback(pairList, 1)
                            // Results go to a ChannelForwardCallback built with pairList.
                            memberManager.getWithPageOrSearch(channelId, channelType, search, 1, 6, cb)
                        }
                    } else {
                        // With no '@' before the cursor the flag turns false, and later text
                        // changes skip the search until something sets it true again.
                        toolbarState.value = false
                    }
                }
                Unit
            }
        }
    }
}

/** The input, ban-banner and lifecycle callbacks under the names the chat screen and its body use. */
typealias ChatCallback = ChatInputCallback
typealias ForbiddenRefreshEffect = ChatInputCallback
