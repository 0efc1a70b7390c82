package com.cyrovio.uikit.chat.search.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The image viewer's composables as its compiled-form body calls them, with the caller's composer:
 * an action button (icon over label) and a restart of the whole viewer popup.
 */
object ImageSearchPopup {
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, body: @Composable () -> Unit) {
        (body as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @JvmStatic
    fun ImageActionButton(changed: Int, composer: Composer, icon: ImageVector?, label: String, onClick: () -> Any?) {
        run(composer) { ShowIconWithLabel(icon!!, label) { onClick() } }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ShowResultsPopup(
        images: List<*>,
        initialPage: Int,
        onClose: () -> Any?,
        onForward: (Any?) -> Unit,
        onGoToChat: (Any?) -> Unit,
        onFavorite: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        run(composer) {
            ShowResultsPopup(images as List<ImageSearchItem>, initialPage, { onClose() }, onForward, onGoToChat, onFavorite)
        }
    }
}
