/*
 * Builds one of eleven behaviours chosen by kind, each casting the three stored values to its own
 * types. Kinds 0, 2, 7, 8, 9 and the default fill the LazyListScope passed as the argument with
 * rows for a list screen. Kind 1 applies the Boolean argument as a screenshot setting. Kinds 3 and
 * 6 register WKIM listeners and return an object built from the managers. Kinds 4 and 5 add a
 * lifecycle observer and return an object built from the owner and that observer. Branches without
 * their own return give Unit.
 */
package com.cyrovio.login.ui

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import app.theme.ThemeColors
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.imsdk.WKIM
import com.cyrovio.login.entity.CountryCodeEntity
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity
import com.cyrovio.uikit.chat.search.image.ImageSearchLambda2
import com.cyrovio.uikit.contacts.ContactItem
import com.cyrovio.uikit.contacts.ContactsSectionHeader
import com.cyrovio.uikit.fragment.ChannelInfoUpdater
import com.cyrovio.uikit.fragment.ChatDisposable
import com.cyrovio.uikit.fragment.ConnectionStatusListener
import com.cyrovio.uikit.fragment.ConvRefreshListener
import com.cyrovio.uikit.fragment.ConversationListContent2
import com.cyrovio.uikit.fragment.TypingListener
import com.cyrovio.uikit.search.MailListContentType
import com.cyrovio.uikit.search.MailListItemContent
import com.cyrovio.uikit.search.MailListKey
import com.cyrovio.uikit.search.MailListKeyFactory
import com.cyrovio.uikit.search.remote.GlobalSearchContentType
import com.cyrovio.uikit.search.remote.GlobalSearchItemContent
import com.cyrovio.uikit.search.remote.GlobalSearchKeyFactory
import com.cyrovio.ConversationDeleteListener
import com.cyrovio.ConversationRefreshListener
import com.cyrovio.MsgRefreshListener
import app.group.ui.ListKeyMapper
import torrifen.groupui.GroupKeyFactory
import torrifen.groupui.GroupRowContent
import torrifen.groupui.GroupRowKeys
import torrifen.groupui.GroupRowLambda
import prinonor.ui.IndexedListMapper
import prinonor.ui.IndexedListMapperCopy
import prinonor.ui.NullResultLambda
import prinonor.ui.PinnedMessageItemContent
import pinned.PinnedListItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.o
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.r_2
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.c2_2

/**
 * Holds the selector and three payload values, and invoke decides how each is cast. The caller
 * must therefore place values where the chosen kind reads them, or a cast fails at run time.
 */
class LoginScreenLambda : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind; this.first = first; this.second = second; this.third = third
    }

    /**
     * Same field layout with a different parameter order: the colors go to third and the last
     * parameter is the kind. Traced through both constructors, (a, colors, b, 9) here and (a, 9,
     * b, colors) above build identical state.
     */
    constructor(first: Any?, colors: ThemeColors, second: Any?, kind: Int) {
        this.kind = kind; this.first = first; this.third = colors; this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> { // ChooseAreaCodeComposeActivity
                val items = first as List<CountryCodeEntity>
                val act = second as ChooseAreaCodeComposeActivity
                val filterColor = third as ThemeColors
                val listScope = arg as LazyListScope
                // The row count comes from the same list that is handed to the content type and
                // the item lambda, so every index they receive falls inside items. The key
                // argument is null here.
                listScope.o(items.count(), null, ChooseAreaCodeContentType(ChooseAreaCodeKeyFactory, items),
                    composableLambdaInstance(-632812321, true, ChooseAreaCodeItemContent(items, act, filterColor)))
            }

            1 -> { // screenshot protection toggle
                val chatCid = first as String
                val context = second as Context
                val enableScreenshot = third as MutableState<Boolean>
                // The state is updated first, then the value is stored under a key per chat id.
                // For a chat "abc", the setting is stored under "abc_disable_screenshot".
                val block: (Boolean) -> Unit = { enabled ->
                    enableScreenshot.value = enabled
                    val editor = AppConfigStore.getInstance().editor
                    editor.putBoolean("${chatCid}_disable_screenshot", enabled)
                    editor.apply()
                    val activity = context as? Activity
                    val window = activity?.window
                    if (enabled) {
                        // FLAG_SECURE keeps the window content out of screenshots and non-secure
                        // displays. True turns it on and false clears it, so the stored value
                        // records whether that protection is on.
                        window?.setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    } else {
                        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
                // The argument must be a Boolean, since any other type makes this cast throw.
                block(arg as Boolean)
                return Unit
            }

            2 -> {
                val indexed = first as List<ContactItem>
                val currentIndexState2 = second as SnapshotStateList<String>
                val indexColor = third as ThemeColors
                val listScope2 = arg as LazyListScope
                // This branch passes only a count and item content, so the rows get no key or
                // content type. The item lambda also receives the shared index state list.
                listScope2.items(indexed.count(), itemContent = composableLambdaInstance(-676167215, true,
                    ContactsSectionHeader(indexed, indexColor, currentIndexState2)) as @Composable LazyItemScope.(Int) -> Unit)
            }

            3 -> { // register the chat list listeners
                val syncInProgress = first as c2_2
                val onChatDisposable = second as a1_2
                val onSyncCompleted = third as r_2
                val conversationManager = WKIM.getInstance().conversationManager
                val connectionManager = WKIM.getInstance().connectionManager
                val msgManager = WKIM.getInstance().msgManager
                // Conversations are loaded before any listener is added. Each conversation-related
                // listener then receives the same manager and sync value.
                ConversationListContent2.loadConversations(conversationManager, syncInProgress)
                // Every listener here except the command one shares the tag "compose_chat"; the
                // command listener uses "compose_chat_typing".
                conversationManager.addOnRefreshMsgListListener("compose_chat",
                    ConversationRefreshListener(conversationManager, syncInProgress, 1))
                conversationManager.addOnDeleteMsgListener("compose_chat",
                    ConversationDeleteListener(conversationManager, syncInProgress, 1))
                connectionManager.addOnConnectionStatusListener("compose_chat",
                    ConnectionStatusListener(onChatDisposable, conversationManager, syncInProgress))
                msgManager.addOnRefreshMsgListener("compose_chat",
                    MsgRefreshListener(conversationManager, syncInProgress, 1))
                val channelManager = WKIM.getInstance().channelManager
                channelManager.addOnRefreshChannelInfo("compose_chat",
                    ConvRefreshListener(conversationManager, syncInProgress, 0))
                val cmdManager = WKIM.getInstance().cmdManager
                cmdManager.addCmdListener("compose_chat_typing",
                    TypingListener(onSyncCompleted))
                // The four managers that gained listeners are handed to ChatDisposable, which is
                // returned to the caller.
                return ChatDisposable(conversationManager, connectionManager, channelManager, cmdManager)
            }

            4 -> {
                val disposeBy = first as LifecycleOwner
                val disposeArg = second as a1_2
                val disposeArg2 = third as c2_2
                // Kinds 4 and 5 differ only in the third value's type and in the integers passed
                // here and on the return line. The observer is added to the owner's lifecycle
                // before the returned object, which holds both owner and observer, is built.
                val observerOwner = androidx.core.view.s(disposeArg, disposeArg2, 2)
                disposeBy.lifecycle.addObserver(observerOwner)
                return androidx.compose.animation.core.g0_2(disposeBy, observerOwner, 14)
            }

            5 -> {
                val disposeBy = first as LifecycleOwner
                val disposeArg = second as a1_2
                val disposeArg2 = third as MutableState<*>
                val observerOwner = androidx.core.view.s(disposeArg, disposeArg2, 3)
                disposeBy.lifecycle.addObserver(observerOwner)
                return androidx.compose.animation.core.g0_2(disposeBy, observerOwner, 15)
            }

            6 -> { // register the profile channel info listener
                val channelId = first as String
                val nameState = second as MutableState<String>
                val shortNoState = third as MutableState<String>
                val cm = WKIM.getInstance().channelManager
                // The listener is tagged "me_route_profile" and gets both text states along with
                // the channel id.
                cm.addOnRefreshChannelInfo("me_route_profile",
                    ChannelInfoUpdater(nameState, shortNoState, channelId))
                return androidx.activity.compose.c_2(cm, 18)
            }

            7 -> { // mail list
                val results = first as List<*>
                val onFriendClick = second as Function1<Any?, Any?>
                val onGroupClick = third as Function1<Any?, Any?>
                val lazyColumn = arg as LazyListScope
                // Unlike kinds 0 and 8, this list passes a key argument built from a mapping
                // function and the same results list used for the count.
                lazyColumn.o(results.count(), MailListKey(ImageSearchLambda2(18) as (Any?) -> Any, results),
                    MailListContentType(MailListKeyFactory, results),
                    composableLambdaInstance(-632812321, true, MailListItemContent(results, onFriendClick, onGroupClick)))
            }

            8 -> { // global search results list
                val matched = first as SnapshotStateList<*>
                val host = second as androidx.activity.r_2
                val context = third as Context
                val lazyColumn = arg as LazyListScope
                lazyColumn.o(matched.count(), null, GlobalSearchContentType(GlobalSearchKeyFactory, matched),
                    composableLambdaInstance(-632812321, true, GlobalSearchItemContent(matched, host, context)))
            }

            9 -> { // group list
                val groupList = first as SnapshotStateList<Any>
                val selection = second as a1_2
                val applyColor = third as ThemeColors
                val lazyColumn = arg as LazyListScope
                // The count, keys, content type and rows all read the same groupList, and the
                // selection state is passed through to each row.
                lazyColumn.o(groupList.count(), GroupRowKeys(ListKeyMapper(4), groupList),
                    GroupRowContent(GroupKeyFactory, groupList),
                    composableLambdaInstance(-632812321, true, GroupRowLambda(groupList, applyColor, selection)))
            }

            else -> { // PinnedMessageListComposeActivity pinned messages list
                val messages = first as MutableState<List<PinnedListItem>>
                val activity = second as PinnedMessageListComposeActivity
                val timeColor = third as ThemeColors
                val lazyColumn = arg as LazyListScope
                // messages.value is read once, so the count, keys, content type and rows are all
                // built from one list, even if the state is later given a new list.
                val value = messages.value
                lazyColumn.o(value.count(), IndexedListMapper(ListKeyMapper(8), value),
                    IndexedListMapperCopy(NullResultLambda, value),
                    composableLambdaInstance(-632812321, true, PinnedMessageItemContent(value, timeColor, activity)))
            }
        }
        // Every branch that does not return its own value ends here with Unit.
        return Unit
    }
}
