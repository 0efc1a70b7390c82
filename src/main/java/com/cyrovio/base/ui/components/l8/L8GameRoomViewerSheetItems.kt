package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Adds one row per viewer to the viewer sheet list.
 */
internal fun LazyListScope.viewerItems(viewers: List<L8ViewerItem>, key: ((L8ViewerItem) -> Any)? = null) {
    // A key keeps each viewer's row state across reorders; keys must be unique.
    items(viewers, key = key) { viewer ->
        showViewerItem(viewer)
    }
}
