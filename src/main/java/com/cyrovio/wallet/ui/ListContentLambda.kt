package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.cyrovio.imsdk.entity.WKChannel

/**
 * A lazy list's content, in the compiled form the wallet screens hand to LazyColumn; [kind] 2 is
 * the contact picker's rows (one ChannelItem per contact, keyed by channel id, a tap handing the
 * contact to [onClick]).
 */
class ListContentLambda(
    private val items: List<*>,
    private val kind: Int,
    private val onClick: Function1<*, *>?,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val contacts = items as List<WKChannel>
        val pick = onClick as ((WKChannel) -> Unit)?
        scope.items(contacts, key = { it.channelID + ":" + it.channelType }) { channel ->
            ChannelItem(channel) { pick?.invoke(channel) }
        }
    }
}
