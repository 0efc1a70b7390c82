/*
 * Two constructors store their arguments in the same untyped fields, and invoke casts them back
 * according to mode. The meaning of items, callback and extra therefore depends on which
 * constructor ran. The list modes build every per-item lambda over one list, while mode 1 uses the
 * invoke argument as a password string, not as a scope.
 */
package com.cyrovio.wallet.ui.redpacket

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.i_2
import androidx.compose.foundation.lazy.o
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.security.ui.SecurityItemContent
import com.cyrovio.uikit.chat.search.image.ImageSearchLambda2
import com.cyrovio.wallet.entity.CurrencyItem
import app.group.ui.ListKeyMapper
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import app.theme.ThemeColors
import torrifen.groupui.IndexedItemInvoker
import torrifen.groupui.IndexedItemInvokerB
import torrifen.groupui.MemberItemContent
import torrifen.groupui.NullLambda
import java.math.BigDecimal

class RedPacketListBuilder : Function1<Any?, Unit> {
    private val mode: Int
    private val input: MutableState<String>
    private val items: Any?
    private val callback: Any?
    private val extra: Any?

    constructor(wallets: CurrencyItem?, onSend: Function4<String, BigDecimal, String, String, Unit>, balance: BigDecimal, passwordVisible: MutableState<String>) {
        mode = 1
        items = wallets
        callback = onSend
        extra = balance
        input = passwordVisible
    }

    /**
     * mode is taken from style as given. invoke handles 0 on its own and sends every value other
     * than 0 and 1 to the last branch, where callback must be a Context and extra a String.
     */
    constructor(members: List<*>, searchQuery: MutableState<String>, card: Any?, secondaryText: Any?, style: Int) {
        mode = style
        items = members
        input = searchQuery
        callback = card
        extra = secondaryText
    }

    // Modes 0 and 2 fill a lazy list, mode 1 forwards the entered password
    override fun invoke(lazyListScope: Any?) {
        when (mode) {
            0 -> {
                val members = items as List<*>
                // In mode 0 the card argument is read as the search state and secondaryText as the
                // theme colors; both go to the row content together with input.
                val searchQuery = callback as MutableState<*>
                val card = extra as ThemeColors
                val scope = lazyListScope as LazyListScope
                val itemKey = ImageSearchLambda2(27)
                val itemContentType = ItemsDefault1
                // count, keys and content types all come from the same members list, so they stay
                // aligned by index.
                val count = members.size
                val keyAt = ItemsDefault2(itemKey, members)
                val contentTypeAt = ItemsDefault3(itemContentType, members)
                val itemContent = androidx.compose.runtime.internal.a_2(-632812321, ItemsDefault4(members, input, searchQuery, card), true)
                (scope as i_2).o(count, keyAt, contentTypeAt, itemContent)
            }
            1 -> {
                val wallets = items as CurrencyItem?
                val onSend = callback as Function4<String, BigDecimal, String, String, Unit>
                val balance = extra as BigDecimal
                val password = lazyListScope as String
                // Nothing is sent when no currency item was given. Otherwise onSend gets its id,
                // the balance, the trimmed input and the password, so input " hi " is sent as
                // "hi".
                wallets?.let { onSend(it.id, balance, input.value.trim(), password) }
            }
            else -> {
                val stateItems = items as SnapshotStateList<Any>
                val context = callback as Context
                val linkColor = extra as String
                val scope = lazyListScope as LazyListScope
                val itemKey = ListKeyMapper(0)
                val itemContentType = NullLambda
                val count = stateItems.size
                val keyAt = IndexedItemInvoker(itemKey, stateItems)
                val contentTypeAt = IndexedItemInvokerB(itemContentType, stateItems)
                val memberContent = MemberItemContent(stateItems, input as MutableState<Any?>)
                val itemContent = androidx.compose.runtime.internal.a_2(-632812321, memberContent, true)
                (scope as i_2).o(count, keyAt, contentTypeAt, itemContent)
                // The SecurityItemContent entry is built from context and linkColor and passed to
                // c_2.b only after the member items.
                androidx.compose.foundation.lazy.c_2.b(scope, null, androidx.compose.runtime.internal.a_2(1586961465, SecurityItemContent(context, linkColor), true), 3)
            }
        }
    }
}
