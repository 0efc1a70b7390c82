/*
 * Renders one currency row from untyped state holders, casting each to the type it reads or
 * writes. The tap handler writes selectedCategory and selectedSubCategory. The check mark reads
 * selectedCategory on each recomposition, so a new selection moves the check to the chosen row.
 */
package com.cyrovio.wallet.ui.transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyrovio.wallet.entity.CurrencyItem
import design.Dimens
import design.FontSizes
import icons.AppIcons
import app.theme.ThemeColors

/**
 * One row of the currency sheet: name with its balance (0.00 when availableBands has none for its
 * id) and a check on the selected one. A tap selects the currency and closes the sheet.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TransferListItem(
    item: Any?,
    selectedCategory: MutableState<*>,
    selectedSubCategory: MutableState<*>,
    availableBands: Map<*, *>,
    theme: ThemeColors,
) {
    // item must be a CurrencyItem; any other value, null included, throws a ClassCastException
    // here.
    val currency = item as CurrencyItem
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                (selectedCategory as MutableState<Any?>).value = currency
                (selectedSubCategory as MutableState<Any?>).value = false
            }
            .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Looks up by currency.id and accepts any Number type, so an Int 5 shows as 5.00, while a
        // missing or null entry shows 0.00.
        val balance = (availableBands[currency.id] as Number?)?.toDouble() ?: 0.0
        Text(
            text = "${currency.name}(${"%.2f".format(balance)})",
            modifier = Modifier.weight(1f),
            color = theme.textPrimary,
            fontSize = FontSizes.listItem,
        )
        // Compares ids rather than objects, so a different instance with the same id still gets
        // the check.
        if ((selectedCategory.value as CurrencyItem?)?.id == currency.id) {
            Icon(
                AppIcons.check(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = theme.accent,
            )
        }
    }
}
