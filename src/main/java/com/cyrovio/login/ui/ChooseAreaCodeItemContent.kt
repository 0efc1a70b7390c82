package com.cyrovio.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.cyrovio.live.ui.LiveUiAction
import com.cyrovio.login.entity.CountryCodeEntity
import prinonor.ui.IndexedListMapperCopy
import prinonor.ui.NullResultLambda
import theme.Dimens
import theme.Dividers
import theme.FontSizes

/** The area-code list's content type by index: contentType(items[index]). */
typealias ChooseAreaCodeContentType<T, R> = IndexedListMapperCopy<T, R>

/** The area-code list's content type of every row: none, so all rows share one type. */
typealias ChooseAreaCodeKeyFactory = NullResultLambda

/**
 * One row of the area-code picker (LoginScreenLambda kind 0): the country name, its code as "+86"
 * for "0086", and a divider. A tap hands the entity back through LiveUiAction kind 1 (dispatched
 * to the screen waiting for it, or set as the activity's result) and closes the picker.
 */
class ChooseAreaCodeItemContent(
    private val items: List<CountryCodeEntity>,
    private val activity: ChooseAreaCodeComposeActivity,
    private val colors: ThemeColors,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { CountryRow(items[index]) } as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun CountryRow(entity: CountryCodeEntity) {
        val onClick = remember(activity, entity) { LiveUiAction(activity, entity, 1) }
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = entity.name ?: "",
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    fontSize = FontSizes.normal
                )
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
