/*
 * Builds the rows of a currency pick list inside a LazyListScope. Each CurrencyItem becomes one
 * full-width text row keyed by its id. Tapping a row writes that item into the shared selection
 * state and hides the sheet by setting the visibility state to false.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.cyrovio.wallet.entity.CurrencyItem
import design.Dimens
import design.FontSizes

/**
 * The currency sheet's list (WalletUiLambda's currency picker): one row a currency; a tap picks it
 * into [selectedCurrency] and closes the sheet ([sheetVisible]).
 */
class CurrencyListLambda(
    val currencies: List<*>,
    val selectedCurrency: MutableState<*>,
    val sheetVisible: MutableState<*>,
    val theme: ThemeColors,
    val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // These casts are unchecked, so nothing is verified here: the states must really hold a
        // currency item and a Boolean for whatever reads them.
        val selected = selectedCurrency as MutableState<Any?>
        val visible = sheetVisible as MutableState<Boolean>
        // Rows are keyed by id, so ids must be unique, since a lazy list rejects duplicate keys. A
        // null name shows the id instead.
        scope.items(currencies as List<CurrencyItem>, key = { it.id }) { item ->
            Text(
                item.name ?: item.id,
                Modifier.fillMaxWidth().clickable {
                    // Stores the selection first, then closes the sheet.
                    selected.value = item
                    visible.value = false
                }.padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
                color = theme.textPrimary,
                fontSize = FontSizes.listItem,
            )
        }
    }
}
