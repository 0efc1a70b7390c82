// Stand-ins for obfuscated Jetpack Compose pager names: s.b = rememberPagerState(initialPage,
// pageCount) and c_2.a = HorizontalPager, called in compiled form; the callers give the state,
// the modifier and the page content, and leave the rest to the library defaults.
package androidx.compose.foundation.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.isDefault
import androidx.compose.ui.runComposable
import androidx.compose.ui.toModifier

object s {
    @JvmStatic
    fun b(initialPage: Int, pageCount: Any, composer: Composer): PagerState {
        var state: PagerState? = null
        runComposable(composer) {
            state = rememberPagerState(initialPage) { ((pageCount as Function0<*>).invoke() as Number).toInt() }
        }
        return state!!
    }
}

object c_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun a(
        state: PagerState, modifier: Any?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        reverseLayout: Boolean, key: Any?, pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val m = if (mask.isDefault(1)) Modifier else modifier.toModifier()
        val content = pageContent as Function4<PagerScope, Int, Composer, Int, Unit>
        runComposable(composer) {
            HorizontalPager(state, m) { page -> content.invoke(this, page, currentComposer, 0) }
        }
    }
}

/** PagerState.currentPage under its obfuscated name. */
fun PagerState.j(): Int = currentPage
