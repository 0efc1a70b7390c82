package torrifen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cyrovio.wallet.entity.ServiceInfo

/**
 * One row of the customer-service list in its snapshot-list mode (ServiceListBuilder, mode other
 * than 0), in compiled form (scope, index, composer, changed): the service at the index drawn as
 * WalletScreens' ServiceItem with [logoSize]; a tap puts that service into [selection].
 */
class RowItemContent(
    private val items: List<*>,
    private val logoSize: Int,
    private val source: List<*>,
    private val selection: MutableState<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val info = (source.getOrNull(index) ?: items[index]) as ServiceInfo
        val picked = selection as MutableState<Any?>
        com.cyrovio.wallet.ui.WalletScreens.ServiceItem(info, logoSize, { picked.value = info }, composer, 0)
    }
}
