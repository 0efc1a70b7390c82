/*
 * Gives one Function1 class several jobs, where mode decides both what arg is cast to and how o1
 * is used. Some modes return Unit: loading an image, deleting, and copying. Others return what
 * they build: an avatar object, a View, or the result of the call they forward to. A wrong type
 * for a given mode throws at the cast. The typealiases below give the same class the names used by
 * its callers.
 */
package com.cyrovio.uikit.chat

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.AppContextHolder
import com.bumptech.glide.Glide
import com.cyrovio.advanced.ui.AdvancedUiCallback
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import image.ImageLoaderHolder
import input.InputEvent

/**
 * 按 mode 分派的单参数回调（按键、复制、删除、DisposableEffect、AndroidView 工厂、图片加载）.
 */
class ChatActionHandler2(val arg: Any?, val mode: Int) : Function1<Any?, Any?> {

    override operator fun invoke(o1: Any?): Any? = when (mode) {
        5 -> {
            val body = arg as VideoBody
            val v = o1 as ImageView
            // Mode 5 loads the video cover into the ImageView passed as o1 and returns Unit, not
            // the view.
            ImageLoaderHolder.instance.loadImage(v.context, body.coverUrl, v)
            Unit
        }
        7 -> {
            val ctx = o1 as Context
            val self = arg as CardBody
            // Mode 7 builds the object with 40f, where mode 6 uses 44f. The avatar is filled in
            // only for a non-empty uid, and the object is returned either way.
            com.google.protobuf.f0_2.o(ctx, "ctx", ctx, 40f).apply {
                if (self.uid.isNotEmpty()) showAvatar(self.uid, 1)
            }
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val list = arg as SnapshotStateList<ChatMsgUi>
            val item = o1 as ChatMsgUi
            // The message is deleted ("str_delete_msg": here and on the server, so a later sync
            // does not bring it back) only for a non-empty clientMsgNo, but the UI item is always
            // removed.
            val messageId = item.clientMsgNo
            if (messageId.isNotEmpty()) {
                app.sort.ConstantsHolder.lock.invoke(WKIM.getInstance().msgManager.getWithClientMsgNO(messageId), "str_delete_msg")
            }
            // This removes every item whose key equals the deleted item's key, so duplicates under
            // one key go together.
            list.removeAll(MessageIdMatcher(item, 0))
            Unit
        }
        1 -> {
            val clipboard = arg as ClipboardManager
            val text = o1 as String
            // Mode 1 wraps the plain string in an AnnotatedString with no styles, then confirms
            // the copy with a toast.
            clipboard.setText(AnnotatedString(text))
            Toast.makeText(AppContextHolder.instance.appContext, "已复制", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.TOP, 0, 400)
            }.show()
        }
        6 -> {
            val member = arg as WKChannelMember
            val ctx = o1 as Context
            com.google.protobuf.f0_2.o(ctx, "ctx", ctx, 44f).apply {
                if (member.memberUID.isNotEmpty()) showAvatar(member.memberUID, 1)
            }
        }
        0 -> {
            val focusManager = arg as androidx.compose.ui.focus.g_2
            val event = o1 as InputEvent
            // Mode 0 returns whatever handleChatInputKey returns.
            handleChatInputKey(focusManager, event)
        }
        3 -> {
            val activity = arg as ChatDetailActivity?
            activity?.advancedUi = AdvancedUiCallback(15)
            // A null activity skips the assignment above, but this call still runs with null.
            androidx.activity.compose.c_2(activity, 15)
        }
        8 -> {
            val reply = arg as ReplyPreview
            val imageView = o1 as ImageView
            // Glide.with(imageView) ties the request to that view's lifecycle.
            Glide.with(imageView).load(reply.thumbUrl).into(imageView)
            Unit
        }
        4 -> {
            val view = arg as View
            // Mode 4 ignores o1 and returns the stored view as it is.
            view
        }
        else -> {
            // Any mode outside 0 to 8 falls here and builds a 48f by 24f channel avatar.
            val choice = arg as ChatChoice
            val ctx = o1 as Context
            AvatarView(ctx).apply {
                setSize(48f, 24f)
                showChannel(choice.channel, true)
            }
        }
    }
}

/** The same callbacks under the names the chat screen and its body use. */
typealias IndexedCallback = ChatActionHandler2
typealias ViewFactory = ChatActionHandler2
