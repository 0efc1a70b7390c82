/*
 * Bundles several screen lambdas into one callable class: every constructor stores its arguments
 * in the same seven untyped slots plus a kind, and invoke casts the slots back according to that
 * kind. Kind 0 registers pinned-view and tip handlers with the endpoint registry and fills the
 * pinned view state. Kind 1 adds one lazy item per list entry, kind 2 adds a single settings item,
 * and any other kind reads form states and calls a send callback. Each constructor's slot order
 * must match the casts in the matching branch of invoke.
 */
package com.cyrovio.uikit.chat

import app.theme.ThemeColors as ScreenActions
import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.ItemKeys
import com.cyrovio.base.entity.UserInfoSetting
import com.cyrovio.uikit.chat.search.member.IndexedItemKey
import com.cyrovio.uikit.chat.search.member.IndexedItemContentType
import com.cyrovio.uikit.chat.search.member.IndexedItemContent
import com.cyrovio.uikit.setting.SettingsSectionLambda as SettingItemContent
import com.cyrovio.wallet.entity.WalletInfo
import db.Analytics
import endpoint.Endpoints
import kotlinx.coroutines.CoroutineScope

/**
 * Shared body of several screen lambdas; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ChatScreenContent private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val payload: Any?,
    private val third: Any?,
    private val fourth: Any?
) : (Any?) -> Any? {

    /**
     * Kind 0 stores context in owner, pinnedView in second and messages in payload, and the kind 0
     * branch reads them back from exactly those slots.
     */
    constructor(
        context: Context,
        pinnedVisible: MutableState<Boolean>,
        messages: SnapshotStateList<ChatMsgUi>,
        coroutineScope: CoroutineScope,
        listState: LazyListState,
        pinnedView: MutableState<*>
    ) : this(0, context, pinnedVisible, pinnedView, messages, coroutineScope, listState)

    /**
     * Kind 1 stores items in owner, the three texts in first, second and payload, the callback in
     * third and actions in fourth.
     */
    constructor(
        items: List<*>,
        primaryText: String,
        secondaryText: String,
        extraText: String,
        callback: (Any?) -> Any?,
        actions: ScreenActions
    ) : this(1, items, primaryText, secondaryText, extraText, callback, actions)

    /**
     * Serves kind 2 and the send branch, which read owner and payload as different types (actions
     * and setting, or wallet and send callback). A kind of 0 or 1 here would make invoke cast
     * these states to types they are not.
     */
    constructor(
        owner: Any?,
        payload: Any?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        kind: Int
    ) : this(kind, owner, firstState, secondState, payload, thirdState, fourthState)

    /**
     * arg is ignored by kind 0, must be a LazyListScope for kinds 1 and 2, and is the password
     * string in the send branch; a slot holding another type throws ClassCastException at its
     * cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val context = owner as Context
                val pinnedVisible = first as MutableState<Boolean>
                val messages = payload as SnapshotStateList<ChatMsgUi>
                val coroutineScope = third as CoroutineScope
                val listState = fourth as LazyListState
                val pinnedView = second as MutableState<View?>
                val registry = Endpoints.registry
                // Both pinned handlers share pinnedVisible and differ only in their second
                // argument; all three handlers are registered again on every call of this lambda.
                registry.register("show_pinned_view", PinnedViewToggle(pinnedVisible, 0))
                registry.register("hide_pinned_view", PinnedViewToggle(pinnedVisible, 1))
                registry.register("tip_msg_in_chat", TipMessageHandler(messages, coroutineScope, listState))
                // The registry call runs only when the context also implements Analytics;
                // otherwise pinnedView is set to null, clearing any earlier view.
                val host = context as? Analytics
                var view: View? = null
                if (host != null) {
                    view = registry.call(host, "get_pinned_message_view") as? View
                }
                pinnedView.value = view
                return androidx.activity.compose.n_2(5)
            }
            1 -> {
                val items = owner as List<Any?>
                val primaryText = first as String
                val secondaryText = second as String
                val extraText = payload as String
                val callback = third as (com.cyrovio.base.entity.GlobalMessage) -> Unit
                val actions = fourth as ScreenActions
                val scope = arg as LazyListScope
                val keySelector = ItemKeys(16)
                // count is read once, so the lazy list gets exactly as many items as the list held
                // at this call.
                val count = items.size
                val itemKey =
                    IndexedItemKey(
                        keySelector,
                        items
                    )
                val itemContentType =
                    IndexedItemContentType(
                        items
                    )
                val itemContent =
                    IndexedItemContent(
                        items,
                        primaryText,
                        secondaryText,
                        extraText,
                        callback,
                        actions
                    )
                // Each index takes its key from itemKey and its content type from itemContentType,
                // and lazy lists require keys to be unique across the list; the content lambda
                // gets the item scope together with the index.
                scope.items(
                    count,
                    itemKey as (Int) -> Any,
                    itemContentType as (Int) -> Any?
                ) { index -> itemContent(this, index) }
                return Unit
            }
            2 -> {
                val actions = owner as ScreenActions
                val setting = payload as UserInfoSetting
                val firstState = first as MutableState<*>
                val secondState = second as MutableState<*>
                val thirdState = third as MutableState<*>
                val fourthState = fourth as MutableState<*>
                val scope = arg as LazyListScope
                // The settings row is emitted as one lazy item, and its content runs against the
                // composer that is current inside that item.
                val content = SettingItemContent(actions, setting, firstState, secondState, thirdState, fourthState, 0)
                scope.item { content(this, currentComposer, 0) }
                return Unit
            }
            else -> {
                val wallet = owner as WalletInfo?
                val onSend = payload as (WalletInfo, String, Int, String, Int, String) -> Any?
                val amountState = first as State<String>
                val blessingState = second as State<String>
                val noteState = third as State<String>
                val typeState = fourth as State<Number>
                val pwd = arg as String
                // Text that does not parse as an integer after trimming becomes 0: " 12 " gives
                // 12, while "", "1.5" or "abc" give 0 and so never reach onSend.
                val amount = amountState.value.trim().toIntOrNull() ?: 0
                var blessing = blessingState.value.trim()
                // A blessing that is empty after trimming, including one of only spaces, is
                // replaced by a fixed default text.
                if (blessing.length == 0) {
                    blessing = "\u606d\u559c\u53d1\u8d22\uff0c\u5927\u5409\u5927\u5229"
                }
                // Sends only with a wallet and a positive amount, so "-5" is skipped too.
                // typeState is truncated by toInt, so 2.9 becomes 2, and the note is trimmed. Unit
                // is returned either way, so callers cannot tell whether a send happened.
                if (wallet != null && amount > 0) {
                    onSend(wallet, noteState.value.trim(), amount, blessing, typeState.value.toInt(), pwd)
                }
                return Unit
            }
        }
    }
}

/** Kind 0 (pinned bar and tip registrations) under the name the chat screen uses. */
typealias MessageListenerEffect = ChatScreenContent
