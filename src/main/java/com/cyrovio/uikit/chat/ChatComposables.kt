package com.cyrovio.uikit.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/** The message menu's extra entry (the pin label) drawn in compiled form: ComposeScreenLambda kind 1. */
typealias LabeledTextContent = ComposeScreenLambda

/**
 * The chat screen's small shared pieces, as its compiled lambdas and actions call them: flag
 * setters, opening a link in another app, the pattern of links in a message, and the bar shown
 * while messages are selected (the same bar as [ChatDetailComponents.selectionBar]).
 */
object ChatComposables {

    /** url, e-mail, phone number or @mention in a message's text, each in its named group. */
    @JvmField
    val messageRegex = Regex(
        "(?<email>[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+)" +
            "|(?<url>(https?://)?([\\w-]+\\.)+[a-zA-Z]{2,}(/[\\w\\-./?%&=#~+]*)?)" +
            "|(?<phone>\\+?\\d{7,15})" +
            "|(?<mention>@[^\\s@]+)"
    )

    /** The hits of [messageRegex] in [text], each with the name of its group (an @mention's value without the "@"). */
    internal fun findHits(text: String): List<SearchHit> = messageRegex.findAll(text).map { m ->
        val kind = listOf("url", "email", "phone", "mention").first { m.groups[it] != null }
        SearchHit(m.range, kind, if (kind == "mention") m.value.removePrefix("@") else m.value)
    }.toList()

    /** A message's [text] with each hit underlined as a link that [LinkClickHandler] opens; an @mention goes to [onMention]. */
    internal fun linkedText(text: String, onMention: (String) -> Any?, context: Context): AnnotatedString =
        buildAnnotatedString {
            append(text)
            findHits(text).forEach { hit ->
                val style = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
                addLink(LinkAnnotation.Clickable(hit.kind, style, LinkClickHandler(hit, onMention, context)::handleClick), hit.range.first, hit.range.last + 1)
            }
        }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setStateValue(state: MutableState<*>, value: Boolean) {
        (state as MutableState<Any?>).value = value
    }

    /** A divider of the chat pages in compiled form, in the packed [color]. */
    @JvmStatic
    fun ChatContent(color: Long, composer: Composer?, changed: Int) =
        composeIn(composer!!) {
            androidx.compose.material3.HorizontalDivider(color = androidx.compose.ui.graphics.Color(color.toULong()))
        }

    /** Shows or hides a message's pop-up menu (or any bar tied to the flag). */
    @JvmStatic
    fun setMenuShown(state: MutableState<Boolean>, shown: Boolean) {
        state.value = shown
    }

    /** Hands [uri] to the app that handles [action] (mail, dialer); nothing happens when none does. */
    @JvmStatic
    fun startIntent(context: Context, action: String, uri: String) {
        val intent = Intent(action, Uri.parse(uri))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    /** The selection bar in compiled form: [count] selected, cancel, forward and delete. */
    @JvmStatic
    fun SelectionActions(
        count: Int,
        onClose: (() -> Any?)?,
        onForward: (() -> Any?)?,
        onDelete: (() -> Any?)?,
        composer: Composer?,
        changed: Int,
    ) = composeIn(composer!!) {
        SelectionBar(count, { onClose?.invoke() }, { onForward?.invoke() }, { onDelete?.invoke() })
    }

    /** Lines of the chat list in compiled form: each entry's text in [color], [spacing] dp apart. */
    @JvmStatic
    fun showChatList(lines: List<*>, spacing: Float, color: Long, modifier: androidx.compose.ui.Modifier, composer: Composer?, changed: Int) =
        composeIn(composer!!) {
            androidx.compose.foundation.layout.Column(
                modifier,
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing)),
            ) {
                lines.forEach { line ->
                    androidx.compose.material3.Text(line.toString(), color = androidx.compose.ui.graphics.Color(color.toULong()))
                }
            }
        }

    /** A tappable icon of the chat bars in compiled form: [icon] tinted [tint], described by [label]. */
    @JvmStatic
    fun showIconButton(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, tint: Long, onClick: () -> Any?, composer: Composer?, changed: Int) =
        composeIn(composer!!) {
            androidx.compose.material3.IconButton(onClick = { onClick() }) {
                androidx.compose.material3.Icon(icon, contentDescription = label, tint = androidx.compose.ui.graphics.Color(tint.toULong()))
            }
        }

    /** A row of the chat list in compiled form: [label], and [count] (unread or matching messages) when above 0. */
    @JvmStatic
    fun ChatMessageRow(label: String, count: Int, composer: Composer?, changed: Int) =
        composeIn(composer!!) {
            androidx.compose.foundation.layout.Row(
                androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                androidx.compose.material3.Text(label, modifier = androidx.compose.ui.Modifier.weight(1f), maxLines = 1)
                if (count > 0) {
                    androidx.compose.material3.Text(
                        count.toString(),
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 12.sp,
                        modifier = androidx.compose.ui.Modifier
                            .background(androidx.compose.ui.graphics.Color(0xFFF65835), androidx.compose.foundation.shape.CircleShape)
                            .padding(horizontal = 6.dp, vertical = 1.dp),
                    )
                }
            }
        }

    /** The message menu's reaction row: the first ten quick emojis; a tap reacts with one. */
    @JvmStatic
    fun ReactionPicker(onReaction: (String) -> Unit, composer: Composer?, changed: Int) =
        composeIn(composer!!) {
            EmojiRow(emoji.QuickEmojiStore.instance.items.take(10).map { it.text }) { onReaction(it.toString()) }
        }

    /** A row of emojis (the quick reactions handed in); a tap hands the emoji on. */
    @JvmStatic
    fun ActionList(emojis: List<*>, onClick: (Any?) -> Any?, composer: Composer?, changed: Int) =
        composeIn(composer!!) { EmojiRow(emojis) { onClick(it) } }

    /** The message bodies in compiled form, each in its bubble content drawn in [color] (packed). */
    @JvmStatic
    fun RedPacket(body: RedPacketBody, modifier: Modifier, color: Long, composer: Composer?, changed: Int) =
        composeIn(composer!!) { Box(modifier) { BodyContent(body, false, 0f, Color(color.toULong())) } }

    @JvmStatic
    fun Video(body: VideoBody, modifier: Modifier, color: Long, composer: Composer?, changed: Int) =
        composeIn(composer!!) { Box(modifier) { BodyContent(body, false, 0f, Color(color.toULong())) } }

    @JvmStatic
    fun Sticker(body: StickerBody, modifier: Modifier, color: Long, composer: Composer?, changed: Int) =
        composeIn(composer!!) { Box(modifier) { BodyContent(body, false, 0f, Color(color.toULong())) } }

    @JvmStatic
    fun Forward(body: ForwardBody, modifier: Modifier, color: Long, composer: Composer?, changed: Int) =
        composeIn(composer!!) { Box(modifier) { BodyContent(body, false, 0f, Color(color.toULong())) } }

    @JvmStatic
    fun Card(body: CardBody, modifier: Modifier, color: Long, composer: Composer?, changed: Int) =
        composeIn(composer!!) { Box(modifier) { BodyContent(body, false, 0f, Color(color.toULong())) } }

    /** A file bubble: own messages on the own-bubble colour. */
    @JvmStatic
    fun FileItem(body: FileBody, mine: Boolean, modifier: Modifier, color: Long, composer: Composer?, changed: Int) =
        composeIn(composer!!) { BubbleBox(mine, modifier) { BodyContent(body, false, 0f, Color(color.toULong())) } }

    /**
     * A bubble with the message it replies to above its body: tapping the quote jumps to it
     * ([onReplyClick]), a tap on an "@name" in a text hands the name on ([onMentionClick]).
     */
    @JvmStatic
    fun SettingsItem(
        body: MessageBody, mine: Boolean, reply: ReplyPreview?, onReplyClick: () -> Any?, modifier: Modifier,
        onMentionClick: (Any?) -> Any?, playingVoice: Boolean, voiceProgress: Float, color: Long,
        composer: Composer?, changed: Int,
    ) = composeIn(composer!!) {
        BubbleBox(mine, modifier) {
            Column {
                reply?.let { QuoteLine(it, onReplyClick) }
                val mention = (body as? TextBody)?.let { firstMention(it.text) }
                Box(if (mention != null) Modifier.clickable { onMentionClick(mention) } else Modifier) {
                    BodyContent(body, playingVoice, voiceProgress, Color(color.toULong()))
                }
            }
        }
    }

    /** A text bubble with its quote, as [SettingsItem] for a text. */
    @JvmStatic
    fun Title(
        text: String, mine: Boolean, reply: ReplyPreview?, onReplyClick: () -> Any?, modifier: Modifier,
        onMentionClick: (Any?) -> Any?, color: Long, composer: Composer?, changed: Int, default: Int,
    ) = SettingsItem(TextBody(text), mine, reply, onReplyClick, modifier, onMentionClick, false, 0f, color, composer, changed)

    /** The voice recording overlay ([levels] a state list of the input levels) as ChatDetailComponents.messageOverlay draws it. */
    @JvmStatic
    fun showMemberList(levels: List<*>, seconds: Int, cancelArmed: Boolean, modifier: Modifier, composer: Composer?, changed: Int) =
        ChatDetailComponents.messageOverlay(levels as androidx.compose.runtime.snapshots.SnapshotStateList<*>, seconds, cancelArmed, modifier, composer!!, changed)

    /** The quote of the message replied to (the bubble's quote line, the same on either side); a tap runs [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showReplyPreview(reply: ReplyPreview, mine: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int) =
        composeIn(composer!!) { QuoteLine(reply, onClick) }

    /** The first "@name" of a text (without the "@"), or null. */
    private fun firstMention(text: String): String? =
        messageRegex.findAll(text).mapNotNull { it.groups["mention"]?.value?.removePrefix("@") }.firstOrNull()

    /** Java reads the theme's text colour in its packed form. */
    @JvmStatic
    fun themeTextColor(composer: Composer?): Long = AppTheme.current(composer).textColor.value.toLong()

    @Composable
    private fun EmojiRow(emojis: List<*>, onClick: (Any?) -> Unit) {
        Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            emojis.forEach { e ->
                Text(e.toString(), fontSize = 22.sp, modifier = Modifier.clickable { onClick(e) }.padding(6.dp))
            }
        }
    }

    @Composable
    private fun BubbleBox(mine: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
        val colors = AppTheme.colors
        Box(
            modifier
                .widthIn(max = 260.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (mine) colors.primaryContainer else colors.surface),
        ) { content() }
    }

    @Composable
    private fun QuoteLine(reply: ReplyPreview, onClick: () -> Any?) {
        val colors = AppTheme.colors
        Text(
            text = if (reply.revoked) reply.name else reply.name + ": " + reply.preview,
            color = colors.textSecondary,
            fontSize = 12.sp,
            maxLines = 2,
            modifier = Modifier
                .padding(6.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.surfaceVariant)
                .clickable { onClick() }
                .padding(6.dp),
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeIn(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

}
