package com.cyrovio.login.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import com.cyrovio.login.entity.CountryCodeEntity
import prinonor.ui.IndexedListMapperCopy
import prinonor.ui.NullResultLambda

/** The area-code list's content type by index: contentType(items[index]). */
typealias ChooseAreaCodeContentType<T, R> = IndexedListMapperCopy<T, R>

/** The area-code list's content type of every row: none, so all rows share one type. */
typealias ChooseAreaCodeKeyFactory = NullResultLambda

/**
 * One row of the area-code picker (LoginScreenLambda kind 0), drawn by countryCodeItems
 * (ChooseAreaCodeItems.kt): the country name, its code as "+86" for "0086", and a divider; a tap
 * hands the entity back as the activity's result and closes the picker.
 */
class ChooseAreaCodeItemContent(
    private val items: List<CountryCodeEntity>,
    private val activity: ChooseAreaCodeComposeActivity,
    private val colors: ThemeColors,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderRowIn(composer, scope, index) { countryCodeItems(items, activity, colors) }
}
