package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.bumptech.glide.d_2
import com.cyrovio.wallet.entity.WalletInfo
import design.Dimens
import design.FontSizes
import icons.AppIcons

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
 * One wallet row (as walletItems draws it): the currency and balance, a check on the picked one;
 * a tap picks it into [selected] and closes the sheet ([showSheet]).
 */
class ItemsDefault4(
    private val items: List<*>,
    private val selected: MutableState<*>,
    private val showSheet: MutableState<*>,
    private val colors: ThemeColors,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val wallet = items[index] as WalletInfo
        val pick = selected as MutableState<WalletInfo?>
        val sheet = showSheet as MutableState<Boolean>
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        pick.value = wallet
                        sheet.value = false
                    }
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${d_2.e(wallet)} (${wallet.balance})",
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    fontSize = FontSizes.body
                )
                if (pick.value?.currency?.id == wallet.currency?.id) {
                    Icon(
                        imageVector = AppIcons.check(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = colors.primary
                    )
                }
            }
        }
    }
}
