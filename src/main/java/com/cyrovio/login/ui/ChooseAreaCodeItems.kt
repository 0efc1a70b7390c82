/*
 * Adds one lazy-list row per country to a caller's LazyColumn. Each row shows the name on the left
 * and the dialing code on the right, with an inset divider below it, and a tap passes the entity
 * to the activity's onCountrySelected, which sets the result and closes the picker.
 */
package com.cyrovio.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyrovio.login.entity.CountryCodeEntity
import app.theme.ThemeColors
import theme.Dimens
import theme.Dividers
import theme.FontSizes

internal fun LazyListScope.countryCodeItems(
    items: List<CountryCodeEntity>,
    act: ChooseAreaCodeComposeActivity,
    colors: ThemeColors
) {
    // No key is given, so rows are tracked by their position in the list.
    items(items) { entity ->
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { act.onCountrySelected(entity) }
                    .padding(horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) takes the width left over, which pushes the code to the row's end; a
                // null name shows as blank text.
                Text(
                    text = entity.name ?: "",
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    fontSize = FontSizes.normal
                )
                // This strips the same prefix as the result code, so "0086" shows as "+86" and a
                // null code shows as a bare "+".
                Text(
                    text = "+" + (entity.code ?: "").removePrefix("00"),
                    color = colors.textSecondary,
                    fontSize = FontSizes.normal
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(start = Dimens.horizontalSpacing),
                thickness = Dividers.thickness,
                color = colors.divider
            )
        }
    }
}
