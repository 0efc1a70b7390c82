package com.cyrovio.uikit.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.util.UiUtils
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.interfaces.IGetChannelMemberListResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.UserNavigator

/**
 * The input bar's "@" button: puts "@" at the cursor and, in a group (channel type 2), opens the
 * mention picker with the group's first members, as typing "@" does.
 */
class SendAction(
    private val channelType: Byte,
    private val input: MutableState<TextFieldValue>,
    private val mentionPickerVisible: MutableState<Boolean>,
    private val candidates: SnapshotStateList<WKChannelMember>,
    private val channelId: String,
) : () -> Unit {
    override fun invoke() {
        ChatDetailScreenUtils.insertTextAtCursor(input, "@")
        if (channelType.toInt() != 2) return
        mentionPickerVisible.value = true
        // The same first page (6 members, no search text) the typed "@" shows.
        WKIM.getInstance().channelMembersManager.getWithPageOrSearch(
            channelId, channelType, "", 1, 6,
            IGetChannelMemberListResult { list, _ ->
                UiUtils.runOnMainThread {
                    candidates.clear()
                    if (list != null) candidates.addAll(list)
                }
            },
        )
    }
}

/**
 * A tapped "@name" in a group message (the mention callback's coroutine): the member of the group
 * shown under that name (remark first, then nickname) is looked up off the main thread and their
 * detail page opened. A name no member has opens nothing.
 */
fun ChatDetailScreenActions16(
    context: Context,
    channelId: String,
    stream: Byte,
    mention: String,
): suspend CoroutineScope.() -> Unit = {
    val member = withContext(Dispatchers.IO) {
        val members = WKIM.getInstance().channelMembersManager.getMembers(channelId, stream).orEmpty()
        members.firstOrNull { !it.memberRemark.isNullOrEmpty() && it.memberRemark == mention }
            ?: members.firstOrNull { it.memberName == mention }
    }
    if (member != null && !member.memberUID.isNullOrEmpty()) {
        UserNavigator.openUserDetail(context, member.memberUID)
    }
}
