package com.cyrovio.uikit.chat.search.image

import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.renderIn

/** [ShowSearchBar] in compiled form, as the image grid's cell classes call it (the caller's composer). */
fun ShowSearchBar(
    searchKey: String,
    isSimilarMode: Boolean,
    onSimilarModeChange: () -> Unit,
    onTextClick: () -> Unit,
    onClear: () -> Unit,
    onFirstMenuItem: () -> Unit,
    onSecondMenuItem: () -> Unit,
    composer: Composer,
    changed: Int,
) = renderIn(composer) {
    ShowSearchBar(searchKey, isSimilarMode, onSimilarModeChange, onTextClick, onClear, onFirstMenuItem, onSecondMenuItem)
}
