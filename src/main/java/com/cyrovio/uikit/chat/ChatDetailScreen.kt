/*
 * Builds the Compose UI for one chat conversation, a selectable chat row, and a chat picker, plus
 * the helper that ends a voice recording. ChatDetailScreen keeps all its state in remembered
 * snapshot holders and hands the same holders to the effect objects, the action bundle and
 * ChatDetailContent, so a write in one place is seen by the others. Most effects are keyed on the
 * channel, so switching conversations disposes the old ones before the new ones start. The
 * recording flag drives a one-second duration timer, and finishVoiceRecording lowers that flag and
 * then either sends or discards the recording. The picker filters its items by the typed text and
 * writes selections into a list that the caller owns.
 */
package com.cyrovio.uikit.chat

import android.content.Context
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.AppContextHolder
import com.cyrovio.SharedLambda
import com.cyrovio.advanced.ui.IndexedLambda
import com.cyrovio.advanced.ui.ChatSelectionList
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.msg.WKFileContent
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.base.ui.components.l8.L8PageScaffold
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKImageContent
import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent
import com.cyrovio.imsdk.msgmodel.WKTextContent
import com.cyrovio.imsdk.msgmodel.WKVideoContent
import com.cyrovio.imsdk.msgmodel.WKVoiceContent
import com.cyrovio.uikit.chat.msgmodel.WKCardContent
import com.cyrovio.uikit.view.voice.AudioRecordManager.RecordStatus
import dimens.AvatarSizes
import dimens.BorderWidths
import dimens.FontSizes
import dimens.Spacing
import emoji.QuickEmojiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.channel.ChannelPayload
import registry.FunctionRegistry
import theme.appColors
import util.DisplayUtils
import util.MsgContentFormatter
import app.voice.VoiceRecorderManager
import java.io.File
import com.cyrovio.uikit.chat.ChatDetailScreenUtils.computeForbiddenText
import com.cyrovio.uikit.chat.ChatDetailScreenUtils.readDerivedBoolean
import com.cyrovio.uikit.chat.ChatDetailScreenUtils.readMutableBoolean

/**
 * This is a top-level var, so every screen instance in the process reads and writes the same
 * single value.
 */
@JvmField
var cachedState: Any? = null

/**
 * This is also a process-wide top-level holder, shared in the same way as cachedState.
 */
@JvmField
var cachedMessages: Map<String, WKMsg>? = null

/**
 * Each slot is a composable created once, when the file is first loaded, and wraps menuLabel with
 * its own kind, running 9 through 15 across these seven fields.
 */
@JvmField
val iconSlot: ComposableLambda = composableLambdaInstance(-1358101024, false, menuLabel(9))

@JvmField
val titleSlot: ComposableLambda = composableLambdaInstance(423941001, false, menuLabel(10))

@JvmField
val contentSlot: ComposableLambda = composableLambdaInstance(1528236274, false, menuLabel(11))

@JvmField
val actionSlot: ComposableLambda = composableLambdaInstance(-2068890425, false, menuLabel(12))

@JvmField
val footerSlot: ComposableLambda = composableLambdaInstance(-964595152, false, menuLabel(13))

@JvmField
val overlaySlot: ComposableLambda = composableLambdaInstance(-1167822490, false, menuLabel(14))

@JvmField
val placeholderSlot: ComposableLambda = composableLambdaInstance(-1937850469, false, menuLabel(15))

@Composable
fun ChatChoiceRow(choice: ChatChoice, selected: Boolean, onClick: () -> Unit) {
    val colors = appColors()
    val disabled = choice.disabled
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !disabled, onClick = onClick)
            .padding(horizontal = Spacing.large, vertical = Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Disabled wins over selected. For example, with selected=true and disabled=true the ring
        // uses the divider colour and no check is drawn.
        val borderColor = if (disabled) colors.divider else if (selected) colors.accent else colors.textSecondary
        // 选中且可选时显示实心勾选圆，否则显示描边圆
        val checked = selected && !disabled
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(if (checked) colors.accent else Color.Transparent)
                .then(if (checked) Modifier else Modifier.border(BorderWidths.thin, borderColor, CircleShape)),
            contentAlignment = Alignment.Center,
        ) {
            if (checked) {
                Icon(Icons.Filled.Check, null, Modifier.size(14.dp), Color.White)
            }
        }
        Spacer(Modifier.width(Spacing.medium))
        // Keyed on choice, so the factory lambda keeps the same identity across recompositions of
        // the same row and is rebuilt only when a different choice is bound.
        val factory = remember(choice) { IndexedCallback(choice, 9) }
        AndroidView(factory = factory as (Context) -> android.view.View, modifier = Modifier.size(AvatarSizes.medium))
        Spacer(Modifier.width(Spacing.medium))
        // weight(1f) gives the name whatever width is left after the circle and the avatar, which
        // is what lets the single-line ellipsis take effect.
        Text(
            text = choice.name,
            modifier = Modifier.weight(1f),
            color = if (disabled) colors.textSecondary else colors.textPrimary,
            fontSize = FontSizes.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatDetailScreen(channelId: String, channelType: Byte, initialOrderSeq: Long, onBack: () -> Unit) {
    val colors = appColors()
    val context = LocalContext.current
    val loginUID = remember { AppConfig.getLoginUid() ?: "" }
    val title = remember { com.google.protobuf.f0_2.p(channelId, channelType)?.channelName ?: "聊天" }
    val messages = remember { mutableStateListOf<ChatMsgUi>() }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Only channel type 2 can show nicknames, and only when the looked-up channel has showNick
    // equal to 1. Because remember has no keys, this is evaluated once, on first composition.
    val showNickState = remember {
        mutableStateOf(
            channelType == 2.toByte() && com.google.protobuf.f0_2.p(channelId, channelType)?.showNick == 1
        )
    }
    val forbiddenTextState = remember { mutableStateOf<String?>(null) }
    val effectScope = rememberCoroutineScope()
    // Computes the forbidden text once per channel. The DisposableEffect below is keyed the same
    // way, so its refresh hook is torn down and rebuilt on each channel switch.
    LaunchedEffect(channelId, channelType) {
        forbiddenTextState.value = computeForbiddenText(channelType, channelId, loginUID)
    }
    DisposableEffect(
        channelId, channelType,
        effect = ForbiddenRefreshEffect(channelType, forbiddenTextState, channelId, loginUID, effectScope) as DisposableEffectScope.() -> DisposableEffectResult
    )
    val locateOrderSeqState = remember { mutableStateOf(initialOrderSeq) }
    val locatedMessageState = remember { mutableStateOf<Any?>(null) }
    // A non-zero initialOrderSeq starts the screen in locating mode. That mode suppresses both the
    // initial jump to the last message and the automatic scroll when new messages arrive.
    val isLocatingState = remember { mutableStateOf(initialOrderSeq != 0L) }
    val initialScrollDoneState = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val isAtBottomState = remember { derivedStateOf(ScrollPositionCalc(listState, messages, 0) as () -> Boolean) }
    val unreadCountState = remember { mutableIntStateOf(0) }
    val loadingOlderState = remember { mutableStateOf(false) }
    val multiSelectModeState = remember { mutableStateOf(false) }
    val selectedMessages = remember { mutableStateListOf<String>() }
    val inputState = remember { mutableStateOf(TextFieldValue()) }
    // Clears any draft text when the conversation changes, because the TextFieldValue is
    // remembered without keys.
    LaunchedEffect(channelId, channelType) {
        inputState.value = TextFieldValue()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(
        channelId, channelType,
        effect = ChannelEffect(lifecycleOwner, inputState, channelId, channelType) as DisposableEffectScope.() -> DisposableEffectResult
    )
    DisposableEffect(channelId, channelType, effect = ChannelCallback(channelId, channelType, context, 0) as DisposableEffectScope.() -> DisposableEffectResult)
    val pinnedViewState = remember { mutableStateOf<Any?>(null) }
    val pinnedVisibleState = remember { mutableStateOf(false) }
    DisposableEffect(
        channelId, channelType,
        effect = MessageListenerEffect(context, pinnedVisibleState, messages, scope, listState, pinnedViewState) as DisposableEffectScope.() -> DisposableEffectResult
    )
    DisposableEffect(channelId, channelType, effect = ChannelCallback(channelType, context, channelId) as DisposableEffectScope.() -> DisposableEffectResult)
    val showMoreState = remember { mutableStateOf(false) }
    val searchResults = remember { mutableStateListOf<com.cyrovio.imsdk.entity.WKChannelMember>() }
    val atMembers = remember { mutableStateListOf<Pair<String, *>>() }
    val focusManager = LocalFocusManager.current
    // Reading isImeVisible here recomposes the screen whenever the keyboard shows or hides.
    val imeVisible = WindowInsets.isImeVisible
    // When the keyboard is dismissed, focus is cleared too, so the input field does not stay
    // focused with no keyboard on screen.
    LaunchedEffect(imeVisible) {
        if (!imeVisible) focusManager.clearFocus()
    }
    // Keyed only on channelId. This effect shares loadingOlderState with the top-of-list watcher
    // below, which only ever raises that flag; nothing in this function lowers it again.
    DisposableEffect(
        channelId,
        effect = MessageLoadEffect(
            channelId, channelType, initialOrderSeq, loginUID, messages, scope,
            locateOrderSeqState as MutableState<Boolean>, listState,
            loadingOlderState, locatedMessageState as MutableState<Boolean>, isAtBottomState, unreadCountState
        )
    )
    val loadingMoreState = remember { mutableStateOf(false) }
    val hasMoreState = remember { mutableStateOf(true) }
    // 滚动到顶部时请求加载更早的消息
    LaunchedEffect(channelId) {
        // snapshotFlow emits only when the index changes. Sitting at index 0 therefore triggers at
        // most once until the user scrolls away and comes back.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                if (index == 0 && messages.isNotEmpty() && readMutableBoolean(hasMoreState) &&
                    !readMutableBoolean(loadingMoreState) && !readMutableBoolean(loadingOlderState)
                ) {
                    loadingOlderState.value = true
                }
            }
    }
    // 首批消息到达后滚动到末尾（定位模式除外）
    LaunchedEffect(channelId) {
        // Suspends until the list first becomes non-empty, and first() then stops collecting.
        // initialScrollDoneState is set whether or not the scroll happened.
        snapshotFlow { messages.size }.first { it > 0 }
        if (!readMutableBoolean(isLocatingState)) {
            listState.scrollToItem(messages.lastIndex)
        }
        initialScrollDoneState.value = true
    }
    // If the context is not a ChatDetailActivity, activity is null. Then chatFunctions is empty,
    // and finishVoiceRecording sends nothing.
    val activity = context as? ChatDetailActivity
    val chatFunctions = remember(activity) {
        activity?.let { FunctionRegistry.instance.invokeAll(it, "chat_function") } ?: emptyList<Any?>()
    }
    val showEmojiPanelState = remember { mutableStateOf(false) }
    val showFunctionPanelState = remember { mutableStateOf(false) }
    // Takes the first ten items at most and drops any whose text is null. For example, with 12
    // items where the second has no text, the list holds 9 entries.
    val quickReactions = remember {
        (0 until minOf(10, QuickEmojiStore.instance.items.size)).mapNotNull { index ->
            QuickEmojiStore.instance.items.getOrNull(index)?.text
        }
    }
    DisposableEffect(activity, effect = IndexedCallback(activity, 3) as DisposableEffectScope.() -> DisposableEffectResult)
    val voiceModeState = remember { mutableStateOf(false) }
    val isRecordingState = remember { mutableStateOf(false) }
    val cancelRecordState = remember { mutableStateOf(false) }
    val recordDurationState = remember { mutableIntStateOf(0) }
    val waveformSamples = remember { mutableStateListOf<Float>() }
    val recordFilePathState = remember { mutableStateOf<String?>(null) }
    val launcher = rememberLauncherForActivityResult(
        // v0_2(3): the record-audio permission request (String -> Boolean).
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
        remember { IndexedLambda(14) } as (Boolean) -> Unit
    )
    // 录音期间按秒累计时长
    LaunchedEffect(readMutableBoolean(isRecordingState)) {
        if (readMutableBoolean(isRecordingState)) {
            recordDurationState.intValue = 0
            waveformSamples.clear()
            while (readMutableBoolean(isRecordingState)) {
                delay(1000)
                recordDurationState.intValue += 1
            }
        }
    }
    // Keyed on the key of the last message, so prepending older history does not trigger a scroll.
    // An appended message does, but only when the user is already at the bottom and no load or
    // locate is in progress.
    val lastKey = messages.lastOrNull()?.key
    LaunchedEffect(lastKey) {
        if (messages.isNotEmpty() && !readMutableBoolean(loadingMoreState) &&
            !readMutableBoolean(isLocatingState) && readDerivedBoolean(isAtBottomState)
        ) {
            listState.animateScrollToItem(messages.lastIndex)
        }
    }
    // Reaching the bottom clears the unread counter. Leaving the bottom leaves the counter as it
    // is.
    LaunchedEffect(readDerivedBoolean(isAtBottomState)) {
        if (readDerivedBoolean(isAtBottomState)) {
            unreadCountState.intValue = 0
        }
    }
    // Keyed on Unit, so this runs only on first composition and not again when the channel
    // changes.
    LaunchedEffect(Unit) {
        listState.scrollToItem(0)
    }
    val clipboardManager = LocalClipboardManager.current
    val dialogMessageState = remember { mutableStateOf<String?>(null) }
    val dialogOptionState = remember { mutableStateOf(false) }
    val previewTargetState = remember { mutableStateOf<Any?>(null) }
    val playingVoiceState = remember { mutableStateOf<Any?>(null) }
    val voiceProgressState = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, so the playback effect lives for the whole screen and shares the playing-item
    // and progress holders with the content.
    DisposableEffect(Unit, effect = VoicePlaybackEffect(playingVoiceState, voiceProgressState))
    // Rebuilt only when the channel changes. The clipboard manager, context and scope captured
    // here are those current when it was built.
    val actions = remember(channelId, channelType) {
        ChatActions(
            IndexedCallback(clipboardManager, 1),
            IndexedCallback(messages, 2),
            ChannelCallback(channelId, channelType, messages, 2),
            ContextAction(context, 4),
            ChannelAction(channelId, channelType),
            ContextAction(context, 5),
            StateAction(dialogOptionState, dialogMessageState),
            ContextAction(context, 6),
            StateSetter(previewTargetState, 5),
            ListScrollAction(messages, 0, scope, listState),
            IndexedLambda(13),
            ContextAction(context, 0),
            ContextAction(context, 1),
            ContextAction(context, 2),
            SharedLambda(7),
            ChannelEffect(channelType, scope, context, channelId),
            ContextAction(context, 3),
            StateAction(selectedMessages, multiSelectModeState, 0),
            com.cyrovio.ComposeLambdaFunction(7),
        )
    }
    L8PageScaffold(
        title,
        onBack,
        actions = { ChatTopBarActions(channelType, context, channelId, colors).invoke(currentComposer, 0) },
        backgroundColor = colors.chatBackground,
    ) {
        // Receives every state holder declared above, so reads and writes inside the content go
        // through the same snapshot states that the effects observe.
        ChatDetailContent(
            channelType, channelId, waveformSamples, showNickState, searchResults, selectedMessages, activity,
            chatFunctions, launcher, quickReactions, pinnedViewState, pinnedVisibleState, focusManager,
            listState, actions, colors, scope, messages, multiSelectModeState, locatedMessageState,
            playingVoiceState, voiceProgressState, loadingMoreState, isAtBottomState, unreadCountState,
            isLocatingState, loginUID, hasMoreState, showMoreState, atMembers, inputState, previewTargetState,
            forbiddenTextState, showEmojiPanelState, showFunctionPanelState, voiceModeState, isRecordingState,
            cancelRecordState, recordFilePathState, recordDurationState
        ).invoke(currentComposer, 0)
    }
    val dialogMessage = dialogMessageState.value
    // The dialog is shown while a message is set, and dismissing it clears the message.
    // usePlatformDefaultWidth=false lets ChatDialogContent decide its own width.
    if (dialogMessage != null) {
        Dialog(
            onDismissRequest = { dialogMessageState.value = null },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            ChatDialogContent(dialogMessage, dialogMessageState, context, dialogOptionState)
        }
    }
}

fun finishVoiceRecording(
    isRecording: MutableState<Boolean>,
    duration: MutableIntState,
    filePath: MutableState<String?>,
    activity: ChatDetailActivity?,
    cancel: Boolean
) {
    // Returns at once if no recording is active, so a second call, for example a release after a
    // cancel, does nothing.
    if (!isRecording.value) return
    isRecording.value = false
    val manager = VoiceRecorderManager.getInstance()
    // A cancel, or a duration under one second, discards the recording. A 0.8 s hold still has
    // duration 0 from the timer, so it is discarded.
    if (cancel || duration.intValue < 1) {
        // The file is deleted only if the manager is still recording. The output path is read
        // before stop2 is called.
        if (manager.status == RecordStatus.START) {
            val path = manager.outputPath
            manager.stop2()
            File(path as String).delete()
        }
    } else {
        // The waveform is captured before stop2, then Base64-encoded without line breaks and
        // stored on the voice content.
        val waveformBytes = manager.waveform
        manager.stop2()
        // Nothing is sent unless a file path was recorded, and nothing is sent when activity is
        // null.
        filePath.value?.let { path ->
            val voiceContent = WKVoiceContent(path, duration.intValue)
            voiceContent.waveform = Base64.encodeToString(
                waveformBytes,
                Base64.NO_WRAP
            )
            activity?.sendMessage(voiceContent)
        }
    }
    // Runs on both the send and the discard branches, so the next recording starts with no stale
    // path.
    filePath.value = null
}


@Composable
fun ChatSelectionScreen(
    items: List<ChatChoice>,
    selectedIds: SnapshotStateList<String>,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onCreateNew: () -> Unit
) {
    val colors = appColors()
    val input = remember { mutableStateOf("") }
    // Recomputed only when the typed text or the items change. Blank input shows every item;
    // otherwise the match is a case-insensitive substring, so "ann" matches "JoAnna".
    val filtered = remember(input.value, items) {
        if (input.value.isBlank()) items else items.filter { it.name.contains(input.value, ignoreCase = true) }
    }
    // The confirm action is enabled only while at least one id is selected. selectedIds is a
    // snapshot list, so toggling a row updates this value.
    val canConfirm = selectedIds.isNotEmpty()
    L8PageScaffold(
        "选择聊天",
        onBack,
        actions = { SelectionConfirmAction(selectedIds, canConfirm, colors, onConfirm) },
        backgroundColor = colors.surface,
    ) {
        ChatSelectionList(onCreateNew, colors, filtered, selectedIds, input).invoke(currentComposer, 0)
    }
}

/**
 * ChooseChatActivity's screen: the chat picker over [conversations]. Forward mode ([isChoose]) and
 * share mode differ only in what the activity does on confirm.
 */
@Composable
fun ChooseChatScreen(
    isChoose: Boolean,
    conversations: List<ChatChoice>,
    selectedIds: SnapshotStateList<String>,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onCreateNew: () -> Unit
) {
    ChatSelectionScreen(conversations, selectedIds, onBack, onConfirm, onCreateNew)
}

/**
 * The message menu's label [kind] (SharedLambda 9-15) as a two-argument lambda: SharedLambda is a
 * one- and a two-argument function at once, and the runtime's cast to a composable body takes it for
 * the one-argument kind.
 */
private fun menuLabel(kind: Int): (Any?, Any?) -> Any? = { composer, changed -> SharedLambda(kind).invoke(composer, changed) }
