/*
 * Builds the chat detail screen as a function object that takes a composer and a change mask and
 * emits nested layout nodes: a full-size root box, a column padded by the IME inset, an optional
 * hosted Android View, and a box holding the lazy message list with a loading indicator and a jump
 * button. Below the list it adds a popup menu, a reply bar, then a selection bar, the input bar
 * with its member picker and panel, or an error banner, and on top an optional message overlay.
 * All state comes in through the constructor as snapshot lists and mutable holders, and the
 * callbacks built here read and write those same holders, so the UI and its handlers share one set
 * of values. Each callback is built only when its change checks fire or N() returns the empty
 * marker, so handlers otherwise keep their identity across passes. Each if/else opens a branch
 * with X in both arms and is followed by q calls, and that pairing must stay matched on every
 * path.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.*
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.ImePaddingFactory as `WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`
import androidx.compose.material3.o7_2
import androidx.compose.material3.z4_2
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.theme.ThemeColors
import style.AppColors
import style.Dimens
import style.AppSizes

/**
 * Holds every holder and dependency the body reads; the class keeps no other fields, so two
 * instances built from the same holders share state. Several holders reach more than one callback:
 * textFieldValue goes to the popup select, value change, send, submit and both panel callbacks, so
 * a write from any of them shows in the input bar on the next pass.
 */
class ChatDetailContent(
    val mode: Byte,
    val chatId: String,
    val selectedMessages: androidx.compose.runtime.snapshots.SnapshotStateList<Float>,
    val inputState: MutableState<Boolean>,
    val attachments: androidx.compose.runtime.snapshots.SnapshotStateList<com.cyrovio.imsdk.entity.WKChannelMember>,
    val messages: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    val activity: ChatDetailActivity?,
    val members: List<*>,
    val launcher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val tags: List<*>,
    val nativeView: androidx.compose.runtime.d1_2,
    val onCleared: MutableState<Boolean>,
    val focusRequester: androidx.compose.ui.focus.g_2,
    val listState: androidx.compose.foundation.lazy.r_2,
    val viewModel: ChatViewModel,
    val colors: ThemeColors,
    val scope: kotlinx.coroutines.y_2,
    val pinned: androidx.compose.runtime.snapshots.SnapshotStateList<ChatMsgUi>,
    val showEmoji: MutableState<Boolean>,
    val showSheet: androidx.compose.runtime.d1_2,
    val hasMore: androidx.compose.runtime.d1_2,
    val selectedIndex: androidx.compose.runtime.z0_2,
    val isLoadingMore: MutableState<Boolean>,
    val isRefreshing: androidx.compose.runtime.n2_2,
    val scrollOffset: androidx.compose.runtime.a1_2,
    val voiceState: MutableState<Boolean>,
    val title: String,
    val draft: MutableState<Boolean>,
    val showPopup: MutableState<Boolean>,
    val popupItems: androidx.compose.runtime.snapshots.SnapshotStateList<Pair<String, *>>,
    val textFieldValue: MutableState<androidx.compose.ui.text.input.TextFieldValue>,
    val replyTo: androidx.compose.runtime.d1_2,
    val errorMessage: MutableState<String?>,
    val isSending: MutableState<Boolean>,
    val isEditing: MutableState<Boolean>,
    val isSelecting: MutableState<Boolean>,
    val showSearch: MutableState<Boolean>,
    val showMenu: MutableState<Boolean>,
    val showConfirm: MutableState<String?>,
    val unreadCount: androidx.compose.runtime.a1_2,
) : pe.p_2<Any?, Any?, Any?> {

    // Takes both arguments untyped and casts them to the composer and the Int mask; it returns
    // kotlin.r_2.a both on the early exit and after the whole tree is emitted.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as androidx.compose.runtime.j_2
        val dirty = changedArg as Int
        // Only the low two bits of the mask are tested: a mask of 6 gives 6 and 3 = 2, so D() is
        // asked and, when true, R() runs and nothing is emitted; a mask of 3 gives 3 and always
        // falls through to the full body.
        if ((dirty and 3) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.o_2
            if (skippingComposer.D()) {
                skippingComposer.R()
                return kotlin.r_2.a
            }
        }

        // Root box filling the screen
        val fillMax: FillElement = androidx.compose.foundation.layout.x1_2.c
        val topStart = androidx.compose.ui.b_2.a
        val rootPolicy = androidx.compose.foundation.layout.n_2.e(topStart, false)
        val impl = composer as androidx.compose.runtime.o_2
        val rootHash = impl.P
        val rootLocals = impl.n()
        val rootModifier = androidx.compose.ui.a_2.c(composer, fillMax)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        // Every layout node in this body is emitted with the same steps: b0, then m(nodeFactory)
        // when O is true or k0 otherwise, then W with the policy and the locals, the hash check,
        // and finally W with the modifier; new nodes need the same order.
        impl.b0()
        if (impl.O) {
            impl.m(nodeFactory)
        } else {
            impl.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.W(composer, rootPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.W(composer, rootLocals, setLocals)
        val setHash = androidx.compose.ui.node.g_2.g
        // The hash setter runs when O is true or when N() returns something other than the value
        // read from P before the node started.
        if (impl.O || !kotlin.jvm.internal.g_2.a(impl.N(), rootHash)) {
            androidx.camera.core.impl.a2_2.A(rootHash, impl, rootHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.W(composer, rootModifier, setModifier)

        // The counter holder is created with M(0) only when N() returns the empty marker; the same
        // holder then goes to ChatCallback and its intValue to chatSessionEffect, so both see one
        // counter.
        var cachedCounter: Any? = impl.N()
        val empty = androidx.compose.runtime.i_2.a
        if (cachedCounter == empty) {
            cachedCounter = androidx.compose.runtime.c_2.M(0)
            impl.h0(cachedCounter)
        }
        val counter = cachedCounter as androidx.compose.runtime.a1_2
        val lifecycleOwner = impl.l(LocalLifecycleOwner) as androidx.lifecycle.e0_2
        val modeValue = mode
        val modeChanged = impl.c(modeValue)
        val chatIdValue = chatId
        // The non-short-circuit or makes c, g and i all run on every pass; with || the later
        // checks would be skipped whenever an earlier one was already true.
        val effectChanged = modeChanged or impl.g(chatIdValue) or impl.i(lifecycleOwner)
        var effectCallback: Any? = impl.N()
        val inputStateValue = inputState
        // The effect callback captures lifecycleOwner, mode, chatId, the counter and inputState;
        // only mode, chatId and the owner are checked, so a new inputState holder alone does not
        // rebuild it.
        if (effectChanged || effectCallback == empty) {
            effectCallback = ChatCallback(lifecycleOwner, modeValue, chatIdValue, counter, inputStateValue)
            impl.h0(effectCallback)
        }
        // lifecycleOwner is passed first together with the callback, which is typed as a
        // DisposableEffectScope to DisposableEffectResult function.
        androidx.compose.runtime.c_2.d(lifecycleOwner, effectCallback as pe.l_2<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>, composer)
        // chatSessionEffect receives the counter value as read in this pass, not the holder, so it
        // gets a fresh number each time it is called.
        ChatDetailComponents.chatSessionEffect(chatIdValue, modeValue, counter.intValue, composer, 0)

        // Column that follows the keyboard
        val imeModifier = androidx.compose.ui.a_2.a(
            fillMax, androidx.compose.ui.platform.j1_2.a,
            androidx.compose.foundation.layout.ImePaddingFactory()
        )
        val columnPolicy = androidx.compose.foundation.layout.s.a(
            androidx.compose.foundation.layout.j_2.c,
            androidx.compose.ui.b_2.m, composer, 0
        )
        val columnHash = impl.P
        val columnLocals = impl.n()
        val columnModifier = androidx.compose.ui.a_2.c(composer, imeModifier)
        impl.b0()
        if (impl.O) {
            impl.m(nodeFactory)
        } else {
            impl.k0()
        }
        androidx.compose.runtime.c_2.W(composer, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.W(composer, columnLocals, setLocals)
        if (impl.O || !kotlin.jvm.internal.g_2.a(impl.N(), columnHash)) {
            androidx.camera.core.impl.a2_2.A(columnHash, impl, columnHash, setHash)
        }
        androidx.compose.runtime.c_2.W(composer, columnModifier, setModifier)

        // With no View in nativeView only an empty branch is emitted; with one, a factory is built
        // from it and rebuilt whenever the View object changes.
        val view = nativeView.value as View?
        if (view == null) {
            impl.X(1017613767)
            impl.q(false)
        } else {
            impl.X(1017613768)
            val viewFillElement: FillElement = androidx.compose.foundation.layout.x1_2.a
            val viewChanged = impl.i(view)
            var viewFactory: Any? = impl.N()
            if (viewChanged || viewFactory == empty) {
                viewFactory = ViewFactory(view, 4)
                impl.h0(viewFactory)
            }
            var viewRelease: Any? = impl.N()
            // The release callback StateSetter(onCleared, 4) is built once and never rebuilt,
            // since it depends on no change check.
            if (viewRelease == empty) {
                viewRelease = StateSetter(onCleared, 4)
                impl.h0(viewRelease)
            }
            androidx.compose.ui.viewinterop.f.a(viewFactory as pe.l_2<android.content.Context, android.view.View>, viewFillElement, viewRelease as pe.l_2<android.view.View, Unit>, composer, 432, 0)
            impl.q(false)
        }

        // Box holding the message list and its overlays
        val modifierCompanion = androidx.compose.ui.n_2.a
        val insetModifier = androidx.camera.core.impl.a2_2.I(modifierCompanion)
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.x1_2.a
        val listBoxModifier = insetModifier.then(fillMaxSize)
        val listBoxPolicy = androidx.compose.foundation.layout.n_2.e(topStart, false)
        val listBoxHash = impl.P
        val listBoxLocals = impl.n()
        val listBoxMaterialized = androidx.compose.ui.a_2.c(composer, listBoxModifier)
        impl.b0()
        if (impl.O) {
            impl.m(nodeFactory)
        } else {
            impl.k0()
        }
        androidx.compose.runtime.c_2.W(composer, listBoxPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.W(composer, listBoxLocals, setLocals)
        if (impl.O || !kotlin.jvm.internal.g_2.a(impl.N(), listBoxHash)) {
            androidx.camera.core.impl.a2_2.A(listBoxHash, impl, listBoxHash, setHash)
        }
        androidx.compose.runtime.c_2.W(composer, listBoxMaterialized, setModifier)

        // The list carries the tag chat_bubble_list on top of the fill modifier, and the tap
        // handler is layered over that tagged modifier.
        val listModifier = androidx.compose.ui.platform.d1_2.r(fillMax, "chat_bubble_list")
        val focus = focusRequester
        val focusChanged = impl.i(focus)
        var tapHandler: Any? = impl.N()
        // ClearFocusTap is rebuilt only when focusRequester changes, and it is installed with
        // kotlin.r_2.a as its key.
        if (focusChanged || tapHandler == empty) {
            tapHandler = ClearFocusTap(focus, null)
            impl.h0(tapHandler)
        }
        val tappableList = androidx.compose.ui.input.pointer.v_2.b(listModifier, kotlin.r_2.a, tapHandler as pe.p_2<Any?, Any?, Any?>)
        val edgePadding = Dimens.contentPadding
        val contentPadding = androidx.compose.foundation.layout.b_2.a(0.0f, 1)
        val model = viewModel
        val modelChanged = impl.g(model)
        var listContent: Any? = impl.N()
        // The list content captures pinned, messages, inputState, showEmoji, showSheet, hasMore
        // and selectedIndex, but only a change in viewModel triggers a rebuild; the other holders
        // are not checked.
        if (modelChanged || listContent == empty) {
            listContent = MessageListContent(pinned, model, messages, inputStateValue, showEmoji, showSheet, hasMore, selectedIndex)
            impl.h0(listContent)
        }
        androidx.compose.foundation.lazy.b_2.a(
            tappableList, listState, contentPadding, false, null, null, null, false,
            listContent as pe.l_2<Any?, Unit>, composer, 0, 248
        )

        // While isLoadingMore is true an indicator of size 24 is placed at alignment b_2.b with
        // edgePadding on the single side the mask 13 leaves open, tinted with theme.primary; when
        // false only an empty branch is emitted.
        val loading = isLoadingMore.value as Boolean
        val theme = colors
        val boxScope = androidx.compose.foundation.layout.q_2.a
        if (loading) {
            impl.X(-1050085409)
            val indicatorModifier = androidx.compose.foundation.layout.x1_2.m(
                androidx.compose.foundation.layout.b_2.w(
                    boxScope.a(modifierCompanion, androidx.compose.ui.b_2.b), 0.0f, edgePadding, 0.0f, 0.0f, 13
                ), 24f
            )
            z4_2.c(2, 0, 384, 24, theme.primary, 0L, composer, indicatorModifier)
        } else {
            impl.X(-1108688925)
        }
        impl.q(false)

        val refreshing = isRefreshing.value as Boolean
        val titleValue = title
        // The jump button appears only while isRefreshing is false; it receives the current scroll
        // offset value and the action, placed at alignment b_2.i with horizontal and edge padding.
        if (!refreshing) {
            impl.X(-1049566252)
            val offset = scrollOffset
            val offsetValue = offset.intValue
            val keyChanged = impl.g(chatIdValue) or impl.c(modeValue)
            val coroutineScope = scope
            // The action is rebuilt when chatId, mode, the coroutine scope or listState changes;
            // the other holders it captures are not checked.
            val actionChanged = keyChanged or impl.i(coroutineScope) or impl.g(listState)
            var scrollAction: Any? = impl.N()
            if (actionChanged || scrollAction == empty) {
                scrollAction = ScrollToBottomAction(
                    chatIdValue, modeValue, pinned, coroutineScope, offset, voiceState, titleValue, draft, listState
                )
                impl.h0(scrollAction)
            }
            ChatDetailComponents.scrollToBottomButton(
                offsetValue, scrollAction as pe.a_2<Unit>,
                androidx.compose.foundation.layout.b_2.w(
                    boxScope.a(modifierCompanion, androidx.compose.ui.b_2.i), 0.0f, 0.0f,
                    Dimens.horizontalPadding, edgePadding, 3
                ),
                composer, 0
            )
        } else {
            impl.X(-1108688925)
        }
        impl.q(false)
        // Each node opened with b0 is later matched by a q(true), here for the list box, while
        // conditional branches close with q(false); the four b0 calls and four q(true) calls in
        // this body must stay matched.
        impl.q(true)

        val popupState = showPopup
        val popupVisible = popupState.value as Boolean
        val attachmentList = attachments
        val items = popupItems
        val textState = textFieldValue
        // The popup menu needs both showPopup true and a non-empty attachments list; if either
        // fails, only an empty branch is emitted.
        if (popupVisible && !attachmentList.isEmpty()) {
            impl.X(1020994814)
            var onPopupSelect: Any? = impl.N()
            if (onPopupSelect == empty) {
                // PopupSelectCallback is built once with the popup items, the value 2, the text
                // holder and the popup holder, and then kept for the life of this call site.
                onPopupSelect = PopupSelectCallback(items, 2, textState, popupState)
                impl.h0(onPopupSelect)
            }
            ChatDetailComponents.popupMenu(attachmentList, onPopupSelect as pe.l_2<Any?, Unit>, composer, 54)
        } else {
            impl.X(961338569)
        }
        impl.q(false)

        // Reply bar above the input
        val replyState = replyTo
        // The reply bar is emitted only while replyTo holds a non-null ReplyMessage, as a row
        // filled with theme.surface and centered vertically.
        val reply = replyState.value as ReplyMessage?
        if (reply == null) {
            impl.X(1021825272)
            impl.q(false)
        } else {
            impl.X(1021825273)
            val barModifier = androidx.compose.foundation.layout.b_2.t(
                androidx.compose.foundation.f.f(fillMaxSize, theme.surface, androidx.compose.ui.graphics.i0_2.a),
                Dimens.horizontalPadding, Dimens.verticalPadding
            )
            val centerVertically = androidx.compose.ui.b_2.k
            val rowPolicy = androidx.compose.foundation.layout.s1_2.b(
                androidx.compose.foundation.layout.j_2.a, centerVertically, composer, 48
            )
            val rowHash = impl.P
            val rowLocals = impl.n()
            val rowModifier = androidx.compose.ui.a_2.c(composer, barModifier)
            impl.b0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, rowLocals, setLocals)
            if (impl.O || !kotlin.jvm.internal.g_2.a(impl.N(), rowHash)) {
                androidx.camera.core.impl.a2_2.A(rowHash, impl, rowHash, setHash)
            }
            androidx.compose.runtime.c_2.W(composer, rowModifier, setModifier)
            // The bar text joins a fixed prefix with the sender name and the message content,
            // separated by a colon.
            val replyText = "\u56de\u590d ${reply.senderName}: ${reply.content}"
            val textColor = theme.onSurface
            val textSize = AppColors.smallTextSize
            val weight = 1.0f
            // The weight is fixed at 1.0, so the check passes and the clamp keeps it at 1.0; a
            // value of 0 or NaN would throw, and anything above Float.MAX_VALUE would be cut down
            // to it.
            if (!(weight > 0.0)) {
                throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
            }
            o7_2.b(
                replyText, LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                textColor, textSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                composer, 0, 3120, 120816
            )
            val closeIcon = androidx.camera.core.impl.utils.e_2.n()
            val tint = theme.primary
            val iconModifier = androidx.compose.foundation.layout.x1_2.m(modifierCompanion, AppSizes.iconSize)
            var onCancelReply: Any? = impl.N()
            if (onCancelReply == empty) {
                // StateAction(replyState, 3) is built once and handed to f.k with the icon
                // modifier of AppSizes.iconSize, so the close icon acts on the same replyTo holder
                // the bar reads.
                onCancelReply = StateAction(replyState, 3)
                impl.h0(onCancelReply)
            }
            androidx.compose.material3.c3_2.b(
                closeIcon, "\u53d6\u6d88\u56de\u590d",
                androidx.compose.foundation.f.k(7, iconModifier, null, onCancelReply as pe.a_2<Unit>, false),
                tint, composer, 48, 0
            )
            impl.q(true)
            impl.q(false)
        }

        val emojiState = showEmoji
        val emojiVisible = emojiState.value as Boolean
        val selected = selectedMessages
        val searchState = showSearch
        val menuState = showMenu
        val unread = unreadCount
        // When showEmoji is true the selection bar replaces the input area completely; otherwise
        // the input bar or the error banner is chosen from errorMessage.
        if (emojiVisible) {
            impl.X(1023051540)
            // The bar gets the message count read in this pass; its three actions are built once
            // and capture messages, pinned and showEmoji.
            val messageCount = messages.size
            var onCloseSelection: Any? = impl.N()
            if (onCloseSelection == empty) {
                onCloseSelection = ChatAction(messages, emojiState)
                impl.h0(onCloseSelection)
            }
            var onFirstAction: Any? = impl.N()
            if (onFirstAction == empty) {
                // The two selection actions differ only in their index argument, 0 here and 1 in
                // the next one.
                onFirstAction = SelectionAction(messages, 0, pinned, emojiState)
                impl.h0(onFirstAction)
            }
            var onSecondAction: Any? = impl.N()
            if (onSecondAction == empty) {
                onSecondAction = SelectionAction(messages, 1, pinned, emojiState)
                impl.h0(onSecondAction)
            }
            ChatDetailComponents.selectionBar(
                messageCount, onCloseSelection as pe.a_2<Unit>, onFirstAction as pe.a_2<Unit>, onSecondAction as pe.a_2<Unit>,
                composer, 3504
            )
            impl.q(false)
        } else {
            val errorState = errorMessage
            // A null errorMessage leads to the input path; any non-null text leads to the error
            // banner instead.
            if (errorState.value as String? == null) {
                impl.X(1025362156)
                val textValue = textState.value as androidx.compose.ui.text.input.e0_2
                // onValueChange and onSend capture the same holders and are both rebuilt only on a
                // change of mode or chatId.
                val inputChanged = impl.c(modeValue) or impl.g(chatIdValue)
                var onValueChange: Any? = impl.N()
                if (inputChanged || onValueChange == empty) {
                    onValueChange = ChatCallback(modeValue, textState, popupState, attachmentList, chatIdValue)
                    impl.h0(onValueChange)
                }
                var onToggleSending: Any? = impl.N()
                val sendingState = isSending
                val editingState = isEditing
                if (onToggleSending == empty) {
                    onToggleSending = ChatAction(sendingState, editingState, 1)
                    impl.h0(onToggleSending)
                }
                val host = activity
                val hostChanged = impl.i(host)
                val memberList = members
                val membersChanged = hostChanged or impl.i(memberList)
                var onPickMembers: Any? = impl.N()
                if (membersChanged || onPickMembers == empty) {
                    onPickMembers = ChatAction(host, memberList, 2)
                    impl.h0(onPickMembers)
                }
                val sendChanged = impl.c(modeValue) or impl.g(chatIdValue)
                var onSend: Any? = impl.N()
                if (sendChanged || onSend == empty) {
                    onSend = SendAction(modeValue, textState, popupState, attachmentList, chatIdValue)
                    impl.h0(onSend)
                }
                val selectingState = isSelecting
                val selectingValue = selectingState.value as Boolean
                var onToggleSelecting: Any? = impl.N()
                if (onToggleSelecting == empty) {
                    // Each panel toggle gets its own holder first and the other two holders after
                    // it: selecting with sending and editing, editing with sending and selecting.
                    onToggleSelecting = TogglePanelAction(selectingState, 0, sendingState, editingState)
                    impl.h0(onToggleSelecting)
                }
                val editingValue = editingState.value as Boolean
                var onToggleEditing: Any? = impl.N()
                if (onToggleEditing == empty) {
                    onToggleEditing = TogglePanelAction(editingState, 1, sendingState, selectingState)
                    impl.h0(onToggleEditing)
                }
                val searchValue = searchState.value as Boolean
                val menuValue = menuState.value as Boolean
                val launchChanged = impl.i(host) or impl.i(launcher)
                var onLaunch: Any? = impl.N()
                val confirmState = showConfirm
                if (launchChanged || onLaunch == empty) {
                    // LauncherAction is rebuilt when the activity or the launcher changes and
                    // captures the selected list, the confirm, unread, menu and search holders.
                    onLaunch = LauncherAction(host, launcher, selected, confirmState, unread, menuState, searchState)
                    impl.h0(onLaunch)
                }
                var onMenuChange: Any? = impl.N()
                if (onMenuChange == empty) {
                    onMenuChange = StateSetter(menuState, 1)
                    impl.h0(onMenuChange)
                }
                val activityChanged = impl.i(host)
                var onActivityResult: Any? = impl.N()
                if (activityChanged || onActivityResult == empty) {
                    // ActivityCallback is rebuilt only when the activity changes.
                    onActivityResult = ActivityCallback(searchState, unread, confirmState, host)
                    impl.h0(onActivityResult)
                }
                val submitChanged = impl.g(chatIdValue) or impl.c(modeValue)
                var onSubmit: Any? = impl.N()
                if (submitChanged || onSubmit == empty) {
                    // onSubmit captures the popup items, chatId, mode, title, the text holder,
                    // replyTo and the popup holder, and is rebuilt on a change of chatId or mode.
                    onSubmit = InputSubmitAction(items, chatIdValue, modeValue, titleValue, textState, replyState as MutableState<ReplyTarget?>, popupState)
                    impl.h0(onSubmit)
                }
                var onTextChange: Any? = impl.N()
                if (onTextChange == empty) {
                    onTextChange = StateSetter(textState, 2)
                    impl.h0(onTextChange)
                }
                // The bar receives plain values for selecting, editing, search and menu read in
                // this pass, plus the callbacks that write those holders, so a toggle shows on the
                // next pass.
                ChatDetailComponents.chatInputBar(
                    textValue, onValueChange as pe.l_2<Any?, Unit>, onToggleSending as pe.a_2<Unit>, onPickMembers as pe.a_2<Unit>,
                    onSend as pe.a_2<Unit>, selectingValue, onToggleSelecting as pe.a_2<Unit>, editingValue,
                    onToggleEditing as pe.a_2<Unit>, searchValue, menuValue, onLaunch as pe.a_2<Unit>,
                    onMenuChange as pe.l_2<Any?, Unit>, onActivityResult as pe.l_2<Any?, Unit>, onSubmit as pe.a_2<Unit>, tags,
                    onTextChange as pe.l_2<Any?, Unit>, composer, 102236544
                )
                // The member picker appears only while isSending is true and the members list is
                // not empty; the select callback is rebuilt when the activity changes.
                if (sendingState.value as Boolean && !memberList.isEmpty()) {
                    impl.X(1027763788)
                    val pickerChanged = impl.i(host)
                    var onMemberSelect: Any? = impl.N()
                    if (pickerChanged || onMemberSelect == empty) {
                        onMemberSelect = MemberSelectCallback(host, sendingState, 1)
                        impl.h0(onMemberSelect)
                    }
                    ChatDetailComponents.memberPicker(memberList, onMemberSelect as pe.l_2<Any?, Unit>, composer, 0)
                    impl.q(false)
                } else {
                    impl.X(961338569)
                    impl.q(false)
                }
                // While isEditing is true the input panel is added under the input bar, with a
                // setter and an action that both work on the text holder.
                if (editingState.value as Boolean) {
                    impl.X(1028013958)
                    var onPanelInput: Any? = impl.N()
                    if (onPanelInput == empty) {
                        onPanelInput = StateSetter(textState, 3)
                        impl.h0(onPanelInput)
                    }
                    var onPanelAction: Any? = impl.N()
                    if (onPanelAction == empty) {
                        onPanelAction = StateAction(textState, 2)
                        impl.h0(onPanelAction)
                    }
                    ChatDetailComponents.inputPanel(onPanelInput as pe.l_2<Any?, Unit>, onPanelAction as pe.a_2<Unit>, composer, 54)
                } else {
                    impl.X(961338569)
                }
                impl.q(false)
                impl.q(false)
            } else {
                impl.X(1025197732)
                // This branch is reached only when errorMessage was non-null a moment earlier; the
                // value is read again here and the !! throws if it became null in between.
                val error = (errorState.value as String?)!!
                ChatDetailComponents.errorBanner(error, composer, 0)
                impl.q(false)
            }
        }
        impl.q(true)

        // The overlay is drawn only while showSearch is true, placed at alignment b_2.e in the
        // root box, and gets the selected list, the unread value and the menu flag.
        if (searchState.value as Boolean) {
            impl.X(117544045)
            ChatDetailComponents.messageOverlay(
                selected, unread.intValue, menuState.value as Boolean,
                boxScope.a(modifierCompanion, androidx.compose.ui.b_2.e), composer, 6
            )
        } else {
            impl.X(50554719)
        }
        impl.q(false)
        impl.q(true)
        // The root box is matched by the q(true) just before this, so the whole tree is complete
        // when the function returns.
        return kotlin.r_2.a
    }
}

/** The jump-to-latest action under the name this body uses. */
typealias ScrollToBottomAction = ChatHistoryLoader
