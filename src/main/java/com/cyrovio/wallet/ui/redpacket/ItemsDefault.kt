package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.ThemeColors
import com.cyrovio.wallet.entity.WalletInfo

// The currency pick list of the red packet and transfer forms in compiled form
// (RedPacketListBuilder mode 0): content type, key and content of each wallet row by index.

/** Every wallet row has the same (null) content type. */
object ItemsDefault1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

/** The key of the row at an index: [key] of that wallet. */
class ItemsDefault2(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

/** The content type of the row at an index: [contentType] of that wallet. */
class ItemsDefault3(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/**
 * One wallet row, drawn by walletItems (SendRedPacketItemsDefault4.kt): the currency and balance, a
 * check on the picked one; a tap picks it into [selected] and closes the sheet ([showSheet]).
 */
class ItemsDefault4(
    private val items: List<*>,
    private val selected: MutableState<*>,
    private val showSheet: MutableState<*>,
    private val colors: ThemeColors,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderRowIn(composer, scope, index) {
            walletItems(items as List<WalletInfo>, selected as MutableState<WalletInfo?>, showSheet as MutableState<Boolean>, colors)
        }
}
