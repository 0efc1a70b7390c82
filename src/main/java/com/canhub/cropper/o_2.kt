package com.canhub.cropper

import androidx.compose.foundation.lazy.LazyListScope
import app.showcase.ShowcaseComponents
import app.theme.ThemeColors

/**
 * Lazy list contents of the app, merged under this name; [kind] picks which. Kind 6: the design
 * showcase list (ShowcaseComponents.showcaseList), one item a section, header first.
 */
class o_2(@Suppress("unused") private val colors: ThemeColors, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            6 -> {
                val scope = p1 as LazyListScope
                for (section in ShowcaseComponents.listSections) {
                    androidx.compose.foundation.lazy.c_2.b(scope, null, section, 1)
                }
            }
            else -> throw IllegalStateException("o_2: no kind $kind")
        }
        return Unit
    }
}
