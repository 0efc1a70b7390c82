/*
 * Bundles six one-argument chat-screen callbacks in one Function1 class. The three untyped
 * captures and caseIndex are set at construction, and invoke casts p0 and the captures to the
 * types its case expects. Case 0 scrolls the message list to a message id. Cases 1 and 4 load an
 * image into an ImageView, and case 5 and the default case do the same and also set a
 * MediaClickListener. Case 2 inserts a member mention into the input text, and case 3 clears a
 * popup flag and passes an emoji to ChatViewModel.onEmoji. Any caseIndex other than 0 to 5 runs
 * the image-content branch, and captures of the wrong type throw ClassCastException when invoke
 * runs.
 */
package com.cyrovio.uikit.chat

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.AppContextHolder
import com.bumptech.glide.Glide
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.msgmodel.WKImageContent
import com.cyrovio.imsdk.msgmodel.WKVideoContent
import app.image.MediaSupportHelper
import app.image.PictureHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.util.UiUtils

/** One-argument callbacks of the chat screen; [caseIndex] selects which one runs. */
class ChatActionHandler(
    val captured1: Any?,
    val caseIndex: Int,
    val captured2: Any?,
    val captured3: Any?
) : Function1<Any?, Any?> {

    /**
     * Every branch ends in Unit and the method returns Unit after the when, so callers never get a
     * value back.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Scroll to the message with the given messageID, or toast when it is not loaded
                val msgNo: String = p0 as String
                val msgs = captured1 as SnapshotStateList<ChatMsgUi>
                val scopeX = captured2 as CoroutineScope
                val stateX = captured3 as LazyListState
                // An empty id returns at once, with neither scroll nor toast, so it can never
                // match a message whose messageID is also empty.
                if (msgNo.isEmpty()) return Unit
                // Only messages already in msgs are searched: a match at index 12 scrolls to item
                // 12, and -1 shows the toast instead.
                val targetIndex = msgs.indexOfFirst { it.messageID == msgNo }
                if (targetIndex >= 0) {
                    // animateScrollToItem is a suspend function, so it runs in scopeX and invoke
                    // returns before the scroll ends.
                    scopeX.launch { stateX.animateScrollToItem(targetIndex) }
                } else {
                    val ctx = AppContextHolder.instance.getContext()
                    val toastMsg = "原消息不在当前范围"
                    Toast.makeText(ctx, toastMsg, Toast.LENGTH_SHORT).apply {
                        // The toast is placed at the top of the screen, offset 400 pixels
                        // downward.
                        setGravity(Gravity.TOP, 0, 400)
                        show()
                    }
                }
                Unit
            }
            1 -> {
                val iv: ImageView = p0 as ImageView
                val ctx: Context = captured1 as Context
                val url: String = captured2 as String
                val decrypted = captured3 as MutableState<Boolean>
                // When the flag is true the url is loaded with no size. Otherwise the display's
                // width and height in pixels are passed as the size, for example 1080 by 2400.
                if (decrypted.value) {
                    PictureHelper.loadImageSimple(ctx, url, iv)
                } else {
                    val dm = UiUtils.displayMetrics
                    PictureHelper.loadImageSized(ctx, iv, url, dm.widthPixels, dm.heightPixels)
                }
                Unit
            }
            2 -> {
                // Insert "@name " in place of the typed mention and remember the mentioned member
                val member = p0 as WKChannelMember
                val selectedMembers = captured1 as SnapshotStateList<Pair<String, String>>
                val textState = captured2 as MutableState<TextFieldValue>
                val showRecall = captured3 as MutableState<Boolean>
                val textValue0 = textState.value.annotatedString.text
                // Clamping keeps substring from throwing on a stale selection; an end of 10 on
                // six-character text becomes 6.
                val cursor = textState.value.selection.end.coerceIn(0, textValue0.length)
                // With the cursor at 0 the search starts at -1 and finds nothing, so the mention
                // is appended to the whole text.
                val atIdx = textValue0.lastIndexOf('@', cursor - 1)
                val memberName = run {
                    val remark = member.memberRemark
                    // A non-empty remark wins over memberName, and a null memberName becomes "".
                    if (!remark.isNullOrEmpty()) remark
                    else member.memberName.orEmpty()
                }
                // The typed mention, from the last '@' before the cursor up to the cursor, is
                // replaced and the text after the cursor is kept, e.g. "hi @an" with member
                // "Ann" becomes "hi @Ann " with the cursor at 8; with no '@' the mention is
                // appended to the whole text.
                val prefix = if (atIdx >= 0) textValue0.substring(0, atIdx) else textValue0
                val suffix = if (atIdx >= 0) textValue0.substring(cursor) else ""
                val sb = StringBuilder()
                sb.append(prefix)
                sb.append("@")
                sb.append(memberName)
                sb.append(" ")
                // newLen is taken before the suffix is added, so the cursor lands just after the
                // inserted space and not at the end of the text.
                val newLen = sb.length
                sb.append(suffix)
                val newText = TextFieldValue(
                    text = sb.toString(),
                    selection = TextRange(newLen, newLen)
                )
                textState.value = newText
                // An empty name still inserts "@ " but is not recorded. A member already listed by
                // memberUID is not added again, so the first recorded name stays.
                if (memberName.isNotEmpty()) {
                    if (!selectedMembers.any { it.first == member.memberUID }) {
                        selectedMembers.add(Pair(member.memberUID, memberName))
                    }
                }
                // Cleared after every pick, whether or not the member was recorded.
                showRecall.value = false
                Unit
            }
            3 -> {
                val emoji: String = p0 as String
                val viewModel = captured1 as ChatViewModel
                val msg = captured2 as ChatMsgUi
                val showPopup = captured3 as MutableState<Boolean>
                // The popup flag is cleared before onEmoji runs.
                showPopup.value = false
                viewModel.onEmoji(msg, emoji)
                Unit
            }
            4 -> {
                // Loads only when the url differs from the last one loaded into this view
                val iv: ImageView = p0 as ImageView
                val spec = captured2 as ImageSpec
                val imageData = captured3 as BitmapDrawable?
                val localUrl = captured1 as Array<String>
                val streamUrl = spec.url
                // The height is held in flag and the width in decodeW, and both are passed on as
                // the requested size.
                var flag = spec.height
                var decodeW = spec.width

                iv.scaleType = ImageView.ScaleType.FIT_CENTER
                // localUrl is a one-element array kept across calls. It holds the last url taken
                // for this view, so the same url again does nothing. The url is recorded before
                // loading, so a skipped Glide load is not retried for that url.
                if (localUrl[0] != streamUrl) {
                    localUrl[0] = streamUrl
                    // With a cached drawable, Glide loads the url with that drawable as
                    // placeholder, so the old bitmap shows until the new one arrives. Glide runs
                    // only when the view's context is an Activity that is not destroyed.
                    if (imageData != null) {
                        val c = iv.context
                        if (c != null) {
                            val activity = WeakReference(c).get()
                            if (activity is Activity && !activity.isDestroyed) {
                                Glide.with(activity)
                                    .load(streamUrl)
                                    .apply(MediaSupportHelper.sizedRequestOptions(decodeW, flag))
                                    .placeholder(imageData)
                                    .into(iv)
                            }
                        }
                    } else {
                        PictureHelper.loadImageSized(iv.context, iv, streamUrl, decodeW, flag)
                    }
                }
                Unit
            }
            5 -> {
                val iv: ImageView = p0 as ImageView
                val appCtx: Context = captured1 as Context
                val thumbUrl: String = captured2 as String
                val content = captured3 as WKVideoContent
                PictureHelper.loadImageSimple(appCtx, thumbUrl, iv)
                // The thumbnail is loaded first, then a click opens the video content through
                // MediaClickListener.
                iv.setOnClickListener(MediaClickListener(content, appCtx, iv, thumbUrl))
                Unit
            }
            else -> {
                val iv: ImageView = p0 as ImageView
                val appCtx: Context = captured1 as Context
                val thumbUrl: String = captured2 as String
                val content = captured3 as WKImageContent
                PictureHelper.loadImageSimple(appCtx, thumbUrl, iv)
                // Same as the video case, but with image content and the other MediaClickListener
                // constructor, whose arguments are in a different order.
                iv.setOnClickListener(MediaClickListener(appCtx, thumbUrl, iv, content))
                Unit
            }
        }
        return Unit
    }
}

/** The same callbacks under the names the chat screen and its body use. */
typealias ListScrollAction = ChatActionHandler
typealias PopupSelectCallback = ChatActionHandler
