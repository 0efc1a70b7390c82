/*
 * Makes the chat screen's input bar, its emoji and function panels, the mention list, the
 * selection bar, the mute banner, the recording overlay and the scroll-to-bottom button callable
 * from code that passes a Composer by hand. Each @JvmStatic entry point in ChatDetailComponents
 * wraps one private composable below in a lambda and hands it to composeIn, which runs it in the
 * caller's composer. The composables hold no state of their own beyond what Compose remembers:
 * every value and callback comes from the caller, and taps and gestures only report back through
 * those callbacks.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.endpoint.entity.ChatFunctionMenu
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import app.theme.AppTheme
import theme.appColors

/**
 * The parts of the chat screen's body that its compiled body ([ChatDetailContent]) calls with the
 * composer by hand. Each runs its composable in that composer, as the runtime runs a composable
 * lambda.
 */
object ChatDetailComponents {

    /** Each time the chat comes back to the front ([resumeCount] goes up), the channel is re-read from the server. */
    @JvmStatic
    fun chatSessionEffect(channelId: String, channelType: Byte, resumeCount: Int, composer: Composer, changed: Int) =
        composeIn(composer) { ChannelRefreshEffect(channelId, channelType, resumeCount) }

    /** The round button that jumps to the latest message, with the count of unread new ones. */
    @JvmStatic
    fun scrollToBottomButton(unread: Int, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) { ScrollToBottomButton(unread, onClick, modifier) }

    /** The members matching the "@" being typed; tapping one puts "@name " into the input. */
    @JvmStatic
    fun popupMenu(members: List<*>, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeIn(composer) { MentionPopup(members, onSelect) }

    /** The bar that replaces the input while messages are being selected. */
    @JvmStatic
    fun selectionBar(count: Int, onClose: () -> Unit, onForward: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int) =
        composeIn(composer) { SelectionBar(count, onClose, onForward, onDelete) }

    /**
     * The input bar: voice/keyboard switch, the text field (or the hold-to-talk button in voice
     * mode), emoji, album and more buttons, and send once there is text.
     */
    @JvmStatic
    fun chatInputBar(
        value: TextFieldValue,
        onValueChange: (Any?) -> Unit,
        onToggleFunctions: () -> Unit,
        onAlbum: () -> Unit,
        onMention: () -> Unit,
        voiceMode: Boolean,
        onToggleVoice: () -> Unit,
        emojiShown: Boolean,
        onToggleEmoji: () -> Unit,
        recording: Boolean,
        cancelArmed: Boolean,
        onVoiceStart: () -> Unit,
        onVoiceCancelArm: (Any?) -> Unit,
        onVoiceEnd: (Any?) -> Unit,
        onSend: () -> Unit,
        quickEmojis: List<*>,
        onInsert: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        // Every argument is passed by position, so this order has to match ChatInputBar's
        // parameter list; several neighbours share a type (onToggleFunctions, onAlbum and
        // onMention are all () -> Unit), so swapping two of them would still compile and would
        // wire the wrong button.
        ChatInputBar(
            value, onValueChange, onToggleFunctions, onAlbum, onMention, voiceMode, onToggleVoice, emojiShown,
            onToggleEmoji, recording, cancelArmed, onVoiceStart, onVoiceCancelArm, onVoiceEnd, onSend, quickEmojis,
            onInsert,
        )
    }

    /** The function panel under the input (album, card, red packet, ...). */
    @JvmStatic
    fun memberPicker(functions: List<*>, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeIn(composer) { FunctionPanel(functions, onSelect) }

    /** The emoji panel under the input: a tap inserts the emoji at the cursor, ⌫ deletes before it. */
    @JvmStatic
    fun inputPanel(onInsert: (Any?) -> Unit, onBackspace: () -> Unit, composer: Composer, changed: Int) =
        composeIn(composer) { EmojiPanel(onInsert, onBackspace) }

    /** The banner shown instead of the input while the user may not speak (banned, or everyone muted). */
    @JvmStatic
    fun errorBanner(text: String, composer: Composer, changed: Int) = composeIn(composer) { ForbiddenBanner(text) }

    /** The overlay shown while recording a voice message: its level bars, seconds and whether letting go cancels. */
    @JvmStatic
    fun messageOverlay(levels: SnapshotStateList<*>, seconds: Int, cancelArmed: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) { RecordingOverlay(levels, seconds, cancelArmed, modifier) }

    /**
     * Runs a composable lambda by calling it directly with the composer and a changed-flags value
     * of 1. This relies on a composable () -> Unit taking those two trailing arguments at run
     * time, which is why the unchecked cast to (Composer, Int) -> Unit is needed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun composeIn(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

@Composable
private fun ChannelRefreshEffect(channelId: String, channelType: Byte, resumeCount: Int) {
    // All three values are keys, so a change to any of them cancels the running effect and starts
    // a new one. For example, resumeCount going from 3 to 4 fetches again, while a recomposition
    // that keeps 3 does not.
    LaunchedEffect(channelId, channelType, resumeCount) {
        WKIM.getInstance().channelManager.fetchChannelInfo(channelId, channelType)
    }
}

@Composable
private fun ScrollToBottomButton(unread: Int, onClick: () -> Unit, modifier: Modifier) {
    val colors = appColors()
    Box(
        modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(colors.surface)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text("↓", color = colors.textPrimary, fontSize = 18.sp)
        // The badge appears only when there are unread messages, so 0 or a negative count shows
        // the bare arrow.
        if (unread > 0) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(colors.error)
                    .padding(horizontal = 4.dp),
            ) {
                // Counts are capped at two digits: 99 shows "99", and 150 shows "99+".
                Text(if (unread > 99) "99+" else unread.toString(), color = Color.White, fontSize = 10.sp)
            }
        }
    }
}

@Composable
private fun MentionPopup(members: List<*>, onSelect: (Any?) -> Unit) {
    val colors = appColors()
    LazyColumn(
        Modifier
            .fillMaxWidth()
            .heightIn(max = 220.dp)
            .background(colors.surface),
    ) {
        // members is untyped, so anything that is not a WKChannelMember, including null, is
        // dropped. The shown name falls back from an empty remark to the nickname, and from an
        // empty nickname to the UID.
        items(members.filterIsInstance<WKChannelMember>()) { member ->
            val name = member.memberRemark.ifEmpty { member.memberName }.ifEmpty { member.memberUID }
            // The whole member object goes to onSelect; turning it into input text is left to the
            // caller.
            Text(
                name,
                color = colors.textPrimary,
                fontSize = 15.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(member) }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}

@Composable
internal fun SelectionBar(count: Int, onClose: () -> Unit, onForward: () -> Unit, onDelete: () -> Unit) {
    val colors = appColors()
    Row(
        Modifier
            .fillMaxWidth()
            .background(colors.surface)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cancel is always enabled, even with nothing selected.
        TextButton(onClick = onClose) { Text("取消", color = colors.textSecondary) }
        Text("已选择${count}条", color = colors.textPrimary, modifier = Modifier.weight(1f))
        // Forward and delete stay disabled at a count of 0, so neither callback can run on an
        // empty selection.
        TextButton(onClick = onForward, enabled = count > 0) { Text("转发") }
        TextButton(onClick = onDelete, enabled = count > 0) { Text("删除", color = colors.error) }
    }
}

@Composable
private fun ChatInputBar(
    value: TextFieldValue,
    onValueChange: (Any?) -> Unit,
    onToggleFunctions: () -> Unit,
    onAlbum: () -> Unit,
    onMention: () -> Unit,
    voiceMode: Boolean,
    onToggleVoice: () -> Unit,
    emojiShown: Boolean,
    onToggleEmoji: () -> Unit,
    recording: Boolean,
    cancelArmed: Boolean,
    onVoiceStart: () -> Unit,
    onVoiceCancelArm: (Any?) -> Unit,
    onVoiceEnd: (Any?) -> Unit,
    onSend: () -> Unit,
    quickEmojis: List<*>,
    onInsert: (Any?) -> Unit,
) {
    val colors = appColors()
    Column(Modifier.fillMaxWidth().background(colors.surface)) {
        // The quick emojis sit above the field while typing, one tap puts one in.
        if (!voiceMode && value.text.isNotEmpty() && quickEmojis.isNotEmpty()) {
            // The quick-emoji row is checked with isNotEmpty, but the send button below uses
            // isNotBlank. Text of only spaces therefore shows this row without a send button.
            Row(Modifier.padding(horizontal = 8.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // At most the first 8 quick emojis are shown. Each one is inserted as its
                // toString().
                quickEmojis.take(8).forEach { emoji ->
                    Text(emoji.toString(), fontSize = 18.sp, modifier = Modifier.clickable { onInsert(emoji.toString()) })
                }
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same button switches both ways: it shows the keyboard glyph while in voice mode
            // and the microphone glyph otherwise.
            BarButton(if (voiceMode) "⌨" else "🎤", onToggleVoice)
            Spacer(Modifier.width(6.dp))
            if (voiceMode) {
                // The label follows the recording state: "press and hold to talk" when idle,
                // "release to cancel" once the cancel is armed, and "release to send" otherwise.
                val label = when {
                    !recording -> "按住 说话"
                    cancelArmed -> "松开手指，取消发送"
                    else -> "松开 发送"
                }
                // The hold-to-talk area takes the text field's place and width. Its background
                // darkens while recording, and presses on it are handled by voiceInput rather than
                // by a click.
                Box(
                    Modifier
                        .weight(1f)
                        .height(38.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (recording) colors.surfaceVariant else colors.background)
                        .pointerInput(Unit) { voiceInput(onVoiceStart, onVoiceCancelArm, onVoiceEnd) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(label, color = colors.textPrimary, fontSize = 15.sp)
                }
            } else {
                // The full TextFieldValue is passed up, keeping the cursor and selection, so
                // inserting at the cursor elsewhere has a position to work from. The field grows
                // to 5 lines and then scrolls.
                BasicTextField(
                    value = value,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .background(colors.background)
                        .padding(horizontal = 10.dp, vertical = 9.dp),
                    maxLines = 5,
                )
            }
            Spacer(Modifier.width(6.dp))
            // While the emoji panel is open this button shows the keyboard glyph, so pressing it
            // again closes the panel.
            BarButton(if (emojiShown) "⌨" else "😊", onToggleEmoji)
            // Send replaces the @, album and more buttons only in text mode with non-blank text.
            // In voice mode those three buttons always show, whatever text the field still holds.
            if (!voiceMode && value.text.isNotBlank()) {
                Spacer(Modifier.width(6.dp))
                TextButton(onClick = onSend) { Text("发送") }
            } else {
                BarButton("@", onMention)
                BarButton("🖼", onAlbum)
                BarButton("+", onToggleFunctions)
            }
        }
    }
}

/** Hold to record: letting go sends, sliding up past 120 dp first arms the cancel. */
private suspend fun androidx.compose.ui.input.pointer.PointerInputScope.voiceInput(
    onVoiceStart: () -> Unit,
    onVoiceCancelArm: (Any?) -> Unit,
    onVoiceEnd: (Any?) -> Unit,
) {
    // The 120 dp cancel distance is turned into pixels with the screen density. For example, at
    // density 2.75 a finger must move 330 px.
    val cancelThresholdPx = 120 * density
    // awaitEachGesture runs the block again for every new press, waiting until all pointers are up
    // before starting the next one, so each hold is one recording.
    awaitEachGesture {
        voiceGesture(onVoiceStart, cancelThresholdPx, { onVoiceCancelArm(it) }, { onVoiceEnd(it) })
    }
}

@Composable
private fun BarButton(label: String, onClick: () -> Unit) {
    // The click area is clipped to the 34 dp circle, so the touch ripple stays round.
    Box(
        Modifier
            .size(34.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, fontSize = 18.sp, color = appColors().textPrimary)
    }
}

@Composable
private fun FunctionPanel(functions: List<*>, onSelect: (Any?) -> Unit) {
    val colors = appColors()
    val context = LocalContext.current
    // The grid has four fixed columns in a fixed 200 dp height; more items than fit scroll inside
    // the grid.
    LazyVerticalGrid(
        GridCells.Fixed(4),
        Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(colors.surface)
            .padding(12.dp),
    ) {
        // Entries that are not ChatFunctionMenu are skipped.
        items(functions.filterIsInstance<ChatFunctionMenu>()) { item ->
            Column(
                Modifier
                    .clickable { onSelect(item) }
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The id is checked against 0 before getResourceTypeName is called. Only an id
                // that resolves to a drawable is painted; any other type gets the plain rounded
                // placeholder below.
                if (item.imgResourceID != 0 && context.resources.getResourceTypeName(item.imgResourceID) == "drawable") {
                    Image(painterResource(item.imgResourceID), null, Modifier.size(48.dp))
                } else {
                    Box(Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)).background(colors.surfaceVariant))
                }
                // A null label shows as empty text, keeping the cell's height.
                Text(item.text.orEmpty(), color = colors.textSecondary, fontSize = 12.sp)
            }
        }
    }
}

/** The emojis of the panel. */
private val panelEmojis = listOf(
    "😀", "😁", "😂", "🤣", "😊", "😍", "😘", "😜", "🤔", "😏", "😴", "😭", "😡", "😱", "🤗", "🙄",
    "👍", "👎", "👏", "🙏", "💪", "🤝", "👌", "✌️", "❤️", "💔", "🔥", "🎉", "🌹", "☕", "🍺", "🎂",
)

@Composable
private fun EmojiPanel(onInsert: (Any?) -> Unit, onBackspace: () -> Unit) {
    val colors = appColors()
    Column(Modifier.fillMaxWidth().background(colors.surface)) {
        // With 8 columns, the 32 panel emojis fill 4 rows.
        LazyVerticalGrid(GridCells.Fixed(8), Modifier.fillMaxWidth().height(200.dp).padding(8.dp)) {
            items(panelEmojis) { emoji ->
                Text(
                    emoji,
                    fontSize = 24.sp,
                    modifier = Modifier
                        .clickable { onInsert(emoji) }
                        .padding(6.dp),
                )
            }
        }
        // The backspace button sits under the grid, aligned to the right edge, outside the
        // scrolling area.
        Row(Modifier.fillMaxWidth().padding(end = 12.dp, bottom = 6.dp), horizontalArrangement = Arrangement.End) {
            BarButton("⌫", onBackspace)
        }
    }
}

@Composable
private fun ForbiddenBanner(text: String) {
    val colors = appColors()
    Box(
        Modifier
            .fillMaxWidth()
            .background(colors.surfaceVariant)
            .padding(vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = colors.textSecondary, fontSize = 14.sp)
    }
}

@Composable
private fun RecordingOverlay(levels: SnapshotStateList<*>, seconds: Int, cancelArmed: Boolean, modifier: Modifier) {
    // The overlay is black at 0xCC alpha, about 80% opaque, so the chat stays faintly visible
    // behind it.
    Column(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xCC000000))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // the level bars of the last 40 samples (ChatUiCallback mode 4)
        Canvas(Modifier.size(160.dp, 40.dp), ChatUiCallback(levels, AppTheme.colors, 4) as DrawScope.() -> Unit)
        Spacer(Modifier.height(8.dp))
        // The seconds are shown with a trailing double-quote mark, so 7 reads as 7".
        Text("${seconds}\"", color = Color.White, fontSize = 14.sp)
        // The hint switches to "release to cancel" once the upward slide has armed the cancel, and
        // otherwise says "slide up to cancel".
        Text(if (cancelArmed) "松开手指，取消发送" else "手指上滑，取消发送", color = Color.White, fontSize = 13.sp)
    }
}
