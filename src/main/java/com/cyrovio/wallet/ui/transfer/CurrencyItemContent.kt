/*
 * Adds one clickable row per currency to a lazy list, showing its name with a two-decimal balance
 * and a check mark on the selected entry. Selection and sheet visibility live in state the caller
 * owns, so a tap records the choice and hides the sheet through those two state objects.
 */
package com.cyrovio.wallet.ui.transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyrovio.wallet.entity.CurrencyItem
import design.Dimens
import design.FontSizes
import icons.AppIcons
import app.theme.ThemeColors

/** 币种列表项 */
internal fun LazyListScope.currencyItemContent(
    items: List<CurrencyItem>,
    key: (CurrencyItem) -> Any,
    selectedCurrencyDelegate: MutableState<CurrencyItem?>,
    showCurrencySheetDelegate: MutableState<Boolean>,
    balances: Map<String, Double>,
    colors: ThemeColors,
) {
    // The keys returned by key must be unique across items, because Compose rejects duplicate keys
    // in a lazy list.
    items(items, key = key) { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The selection is written before the sheet is hidden, and both writes take
                    // effect on the next recomposition.
                    selectedCurrencyDelegate.value = item
                    showCurrencySheetDelegate.value = false
                }
                .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Balances are looked up by item id, so a missing entry shows as 0.00 and 3.456 shows
            // as 3.46. The format follows the default locale, so the decimal separator may be a
            // comma.
            Text(
                text = "${item.name}(${"%.2f".format(balances[item.id] ?: 0.0)})",
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                fontSize = FontSizes.listItem,
            )
            // Ids are compared rather than whole items, so a refreshed item instance with the same
            // id still shows the check mark.
            if (selectedCurrencyDelegate.value?.id == item.id) {
                Icon(
                    AppIcons.check(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colors.accent,
                )
            }
        }
    }
}
