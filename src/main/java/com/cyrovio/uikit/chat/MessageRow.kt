package com.cyrovio.uikit.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppTheme
import com.cyrovio.advanced.ui.AllMsgReactionsPopupView
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.AvatarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time line between messages more than five minutes apart: the time of day for today, the date
 * and time for earlier days.
 */
@Composable
fun DateSeparator(epochSec: Long) {
    val millis = epochSec * 1000L
    val now = Calendar.getInstance()
    val then = Calendar.getInstance().apply { timeInMillis = millis }
    val sameDay = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
        now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    val pattern = when {
        sameDay -> "HH:mm"
        now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> "MM-dd HH:mm"
        else -> "yyyy-MM-dd HH:mm"
    }
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        Text(
            text = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis)),
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
        )
    }
}

/**
 * One message of the chat list: system lines centred, other messages as a bubble beside the
 * sender's avatar (own messages on the end side). In multi-select a checkbox leads the row and a
 * tap toggles the message through [onAction]; otherwise taps go to [actions].
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun MessageRow(
    m: ChatMsgUi,
    actions: ChatViewModel,
    selecting: Boolean,
    selected: Boolean,
    flash: Boolean,
    showNick: Boolean,
    playingVoice: Boolean,
    voiceProgress: Float,
    onAction: () -> Any,
) {
    val colors = AppTheme.colors
    val body = m.body
    if (body is SystemBody) {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = Alignment.Center) {
            Text(text = body.text, color = colors.textSecondary, fontSize = 12.sp)
        }
        return
    }
    val rowModifier = Modifier
        .fillMaxWidth()
        .background(if (flash) colors.highlight else colors.chatBackground)
        .let { if (selecting) it.clickable { onAction() } else it }
        .padding(horizontal = 12.dp, vertical = 6.dp)
    Row(modifier = rowModifier, verticalAlignment = Alignment.Top) {
        if (selecting) {
            Checkbox(checked = selected, onCheckedChange = { onAction() })
        }
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = if (m.mine) Arrangement.End else Arrangement.Start,
        ) {
            if (!m.mine) {
                MessageAvatar(m, Modifier.clickable(enabled = !selecting) { actions.onSenderClick(m.fromUID) })
                Spacer(modifier = Modifier.size(8.dp))
            }
            Column(horizontalAlignment = if (m.mine) Alignment.End else Alignment.Start) {
                if (showNick) {
                    Text(text = m.senderName, color = colors.nickname, fontSize = 12.sp)
                    Spacer(modifier = Modifier.size(2.dp))
                }
                m.reply?.let { reply ->
                    Text(
                        text = if (reply.revoked) reply.name else reply.name + ": " + reply.preview,
                        color = colors.textSecondary,
                        fontSize = 12.sp,
                        maxLines = 2,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(colors.surfaceVariant)
                            .clickable(enabled = !selecting) { actions.onReplyClick(reply.messageID) }
                            .padding(6.dp),
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                }
                MessageBubble(m, actions, Modifier, selecting, playingVoice, voiceProgress)
                // 单聊中自己发的回执消息：对方已读 / 未读
                if (m.mine && m.isPersonal && m.receipt == 1 && m.messageID.isNotEmpty()) {
                    Text(
                        text = if (m.readedCount > 0) "已读" else "未读",
                        color = colors.textSecondary,
                        fontSize = 12.sp,
                    )
                }
                if (m.reactions.isNotEmpty()) {
                    // A tap on a reaction reacts to the message with that emoji; a long press lists who
                    // reacted, by emoji (the reactions sheet).
                    val react = androidx.compose.runtime.remember(actions, m) { ChatUiCallback(actions, m, 3) }
                    val context = LocalContext.current
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        m.reactions.forEach { r ->
                            Text(
                                text = r.emoji + " " + r.count,
                                color = colors.textSecondary,
                                fontSize = 12.sp,
                                modifier = Modifier.combinedClickable(
                                    enabled = !selecting,
                                    onLongClick = { AllMsgReactionsPopupView(context, m.messageID).show() },
                                ) { react(r.emoji) },
                            )
                        }
                    }
                }
            }
            if (m.mine) {
                Spacer(modifier = Modifier.size(8.dp))
                MessageAvatar(m, Modifier)
            }
        }
    }
}

/**
 * A message's bubble: a tap acts on its body, a long press opens the message menu
 * ([ChatDropdownMenuContent]: reactions, copy, reply, forward, favourite, multi-select, pin, revoke,
 * delete) under it. The caller lays it out in a column.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun MessageBubble(
    m: ChatMsgUi,
    actions: ChatViewModel,
    modifier: Modifier,
    selecting: Boolean,
    playingVoice: Boolean,
    voiceProgress: Float,
) {
    val colors = AppTheme.colors
    val menuShown = androidx.compose.runtime.remember(actions, m.key) { MenuShownState(actions.menuKey, m.key) }
    Box(
        modifier = modifier
            .widthIn(max = 260.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (m.mine) colors.primaryContainer else colors.surface)
            .combinedClickable(
                enabled = !selecting,
                onLongClick = { ChatActionDispatcher(actions, m, 1).invoke() },
                onClick = { bodyClick(m, actions) },
            ),
    ) {
        MessageBodyContent(m, playingVoice, voiceProgress, actions.onMentionClick)
    }
    if (menuShown.value) {
        // the menu opens in place under the bubble; choosing an entry closes it
        Column(modifier = Modifier.widthIn(min = 160.dp).clip(RoundedCornerShape(8.dp)).background(colors.surface)) {
            val pin = app.channel.LabeledText(androidx.compose.ui.res.stringResource(com.cyrovio.droid.R.string.pin_message))
            ChatDropdownMenuContent(actions, m, pin, menuShown).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** One message's menu flag, kept in [ChatActions.menuKey] so that one menu is open at a time. */
private class MenuShownState(
    private val menuKey: androidx.compose.runtime.MutableState<String?>,
    private val key: String,
) : androidx.compose.runtime.MutableState<Boolean> {
    override var value: Boolean
        get() = menuKey.value == key
        set(shown) {
            if (shown) menuKey.value = key else if (menuKey.value == key) menuKey.value = null
        }

    override fun component1(): Boolean = value
    override fun component2(): (Boolean) -> Unit = { value = it }
}

/**
 * Tap on a bubble: voice plays, files, cards and videos open, an image opens its picture as a file
 * link does (the bubble's media action, [ChatMessageMenuAction] kind 1), a merged forward opens its
 * record ([ChatActionDispatcher] kind 3), anything else (a red packet) goes to onBodyClick.
 */
private fun bodyClick(m: ChatMsgUi, actions: ChatViewModel) {
    when (val body = m.body) {
        is VoiceBody -> actions.onVoiceClick(body, m.clientMsgNO)
        is FileBody -> actions.onFileClick(body.url)
        is ImageBody -> actions.onFileClick(body.url)
        is ForwardBody -> actions.onMessageClick(m.id)
        is CardBody -> actions.onCardClick(body.uid)
        is VideoBody -> actions.onVideoClick(body)
        else -> actions.onBodyClick(m)
    }
}

@Composable
fun MessageAvatar(m: ChatMsgUi, modifier: Modifier) {
    AndroidView(
        factory = { ctx -> AvatarView(ctx).apply { setSize(40f) } },
        modifier = modifier.size(40.dp),
        update = ChatUiCallback(m.fromUID, m.avatarCacheKey, 5) as (AvatarView) -> Unit,
    )
}

@Composable
private fun MessageBodyContent(m: ChatMsgUi, playingVoice: Boolean, voiceProgress: Float, onMention: (String) -> Any?) =
    BodyContent(m.body, playingVoice, voiceProgress, AppTheme.colors.textPrimary, onMention)

/**
 * A message body's content drawn in [textColor]: text (its links, mails, phone numbers and
 * @mentions tappable, a mention handed to [onMention]), image, video cover, voice, file, card, red
 * packet, merged forward.
 */
@Composable
internal fun BodyContent(
    body: MessageBody, playingVoice: Boolean, voiceProgress: Float, textColor: androidx.compose.ui.graphics.Color,
    onMention: (String) -> Any? = {},
) {
    val colors = AppTheme.colors
    val context = androidx.compose.ui.platform.LocalContext.current
    when (body) {
        is TextBody -> Text(text = androidx.compose.runtime.remember(body.text, onMention) { ChatComposables.linkedText(body.text, onMention, context) }, color = textColor, fontSize = 15.sp, modifier = Modifier.padding(10.dp))
        is ImageBody -> BubbleImage(body.thumbnail?.takeIf { it.isNotEmpty() } ?: body.url, body.width, body.height, body.content)
        is VideoBody -> BubbleImage(body.coverUrl, body.wPx, body.hPx)
        is VoiceBody -> Column(modifier = Modifier.padding(10.dp).widthIn(min = 80.dp)) {
            Text(text = "${body.seconds}\"", color = textColor, fontSize = 15.sp)
            if (playingVoice) {
                LinearProgressIndicator(progress = { voiceProgress }, modifier = Modifier.padding(top = 4.dp))
            }
        }
        is FileBody -> Column(modifier = Modifier.padding(10.dp)) {
            Text(text = body.name, color = textColor, fontSize = 15.sp)
            Text(text = formatFileSize(body.size), color = colors.textSecondary, fontSize = 12.sp)
        }
        is CardBody -> Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            AndroidView(
                factory = { ctx -> AvatarView(ctx).apply { setSize(36f) } },
                modifier = Modifier.size(36.dp),
                update = ChatUiCallback(body.uid, "", 5) as (AvatarView) -> Unit,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = body.name, color = textColor, fontSize = 15.sp)
        }
        is RedPacketBody -> Column(modifier = Modifier.padding(10.dp)) {
            Text(text = body.remark, color = if (body.dimmed) colors.textSecondary else textColor, fontSize = 15.sp)
            Text(text = body.statusText, color = colors.textSecondary, fontSize = 12.sp)
        }
        is ForwardBody -> Text(text = "[聊天记录]", color = textColor, fontSize = 15.sp, modifier = Modifier.padding(10.dp))
        else -> Text(text = body.toString(), color = textColor, fontSize = 15.sp, modifier = Modifier.padding(10.dp))
    }
}

/**
 * Image or video cover, sized from its pixel size within the bubble's bounds. An image message's view
 * is bound by the chat's image update ([ChatActionHandler]'s image case): a tap opens the viewer.
 */
@Composable
private fun BubbleImage(url: String, widthPx: Int, heightPx: Int, image: com.cyrovio.imsdk.msgmodel.WKImageContent? = null) {
    val density = LocalDensity.current
    val maxPx = with(density) { 200.dp.toPx() }
    val w = if (widthPx > 0) widthPx.toFloat() else maxPx
    val h = if (heightPx > 0) heightPx.toFloat() else maxPx
    val scale = minOf(1f, maxPx / maxOf(w, h))
    val wDp = with(density) { (w * scale).toDp() }
    val hDp = with(density) { (h * scale).toDp() }
    val shown = AppConfig.resolveImagePath(url)
    AndroidView(
        factory = { ctx -> AppUIKit.createImageView(ctx) },
        modifier = Modifier.size(wDp, hDp),
        update = { view -> if (image != null) ChatActionHandler(view.context, 6, shown, image)(view) else view.setUrl(view.context, url = shown, content = null) },
    )
}

private fun formatFileSize(size: Long): String = when {
    size < 1024 -> "${size}B"
    size < 1024 * 1024 -> String.format(Locale.getDefault(), "%.1fKB", size / 1024f)
    else -> String.format(Locale.getDefault(), "%.1fMB", size / 1024f / 1024f)
}
