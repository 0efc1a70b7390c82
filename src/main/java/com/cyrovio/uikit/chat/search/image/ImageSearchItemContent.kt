/*
 * Draws one grid cell for a header entry by calling ShowLabel with the entry's keyword. The body
 * is skipped only when i masked with 0x11 equals 16 and D() on the composer returns true.
 */
package com.cyrovio.uikit.chat.search.image

import androidx.compose.runtime.*

/** Grid item that shows the label of a header entry. */
class ImageSearchItemContent(val content: ImageSearchQuery) :
    Function3<androidx.compose.foundation.lazy.grid.j_2, androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(lazyGridItemScope: androidx.compose.foundation.lazy.grid.j_2, composer: androidx.compose.runtime.j_2, i: Int) {
        if ((i and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).D()) {
            composer.R()
        } else {
            (@Composable { ShowLabel(content.keyword) } as Any as (androidx.compose.runtime.j_2, Int) -> Unit)(composer, 0)
        }
    }
}
