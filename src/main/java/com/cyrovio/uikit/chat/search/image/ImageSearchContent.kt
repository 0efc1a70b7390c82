/*
 * Renders the image search screen as a composable function object. A title bar built from the
 * image string resource always comes first, and then the empty flag picks one of two branches.
 * When the flag is false, the snapshot item list is flattened into header and item entries and
 * shown in a lazy grid. A SearchImageLazyContent builder fills that grid and also receives the
 * context, the back dispatcher and the selection and selectedState holders. When the flag is true,
 * a full-size layout node is set up step by step and holds one hint text.
 */
package com.cyrovio.uikit.chat.search.image

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.foundation.lazy.grid.a0_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.ui.layout.k0_2
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.droid.R
import app.theme.ThemeColors
import tokens.Dimens
import tokens.TextSizes

/** Image search screen: a title bar above either the image grid grouped by name or an empty hint. */
class ImageSearchContent(
    val context: Context,
    val onAction: () -> Unit,
    val items: androidx.compose.runtime.snapshots.SnapshotStateList<ImageSearchItem>,
    val gridState: a0_2,
    val backDispatcher: androidx.activity.r_2?,
    val empty: d1_2<Boolean>,
    val colors: ThemeColors,
    val selection: d1_2<com.cyrovio.base.entity.GlobalMessage?>,
    val selectedState: d1_2<Int?>
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, num: Int) {
        // The body is skipped only when the low two bits of num are exactly 2 and D() on the
        // composer returns true; any other flag value runs everything below.
        if ((num and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
            composer.R()
        } else {
            val title: String = context.getString(R.string.image)
            ComposeComponents.TitleBar(title, null, this.onAction, null, composer, 0, 10)
            if (!this.empty.value) {
                val composerImpl = composer as androidx.compose.runtime.o_2
                composerImpl.X(-118301403)
                // A header entry starts every run of items with the same name.
                val arrayList = ArrayList<Any>(this.items.size + 8)
                // str starts as null and every name is a non-null String, so the first item always
                // gets a header. Grouping only compares neighbours: names A, A, B give [header A,
                // item 0, item 1, header B, item 2], while A, B, A give three headers.
                var str: String? = null
                this.items.forEachIndexed { currentIndex, imageSearchItem ->
                    val name: String = imageSearchItem.name
                    if (name != str) {
                        arrayList.add(ImageSearchQuery(name))
                        str = name
                    }
                    // Each loaded entry keeps the item's index in items, not its position in
                    // arrayList, which is shifted by the headers placed before it.
                    arrayList.add(ImageSearchLoaded(currentIndex, imageSearchItem))
                }
                val columns = androidx.compose.foundation.lazy.grid.a_2(4)
                val modifier: FillElement = x1_2.c
                // One spacing value sets both gaps and all four padding sides, so changing
                // Dimens.spacing moves all six together.
                val spacing = Dimens.spacing
                val horizontalArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                val verticalArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                val contentPadding = n1_2(spacing, spacing, spacing, spacing)
                val backDispatcher = this.backDispatcher
                // The non-short-circuit or runs all three i checks on every pass. A new builder is
                // created and stored with h0 when any check returns true or the slot read by N()
                // holds the i_2.a marker; otherwise the earlier builder is passed on unchanged.
                val changed = composerImpl.i(arrayList) or composerImpl.i(this.context) or composerImpl.i(backDispatcher)
                var item = composerImpl.N()
                if (changed || item === androidx.compose.runtime.i_2.a) {
                    item = SearchImageLazyContent(arrayList, this.context, backDispatcher, this.selection, this.selectedState, 0)
                    composerImpl.h0(item)
                }
                // The cast is unchecked, so the slot value must be the SearchImageLazyContent
                // stored above.
                @Suppress("UNCHECKED_CAST")
                androidx.compose.foundation.lazy.grid.f.b(columns, modifier, this.gridState, contentPadding, false, verticalArrangement, horizontalArrangement, null, false, item as Function1<Any?, Unit>, composerImpl, 48, 400)
                composerImpl.q(false)
            } else {
                val composerImpl = composer as androidx.compose.runtime.o_2
                composerImpl.X(-118690484)
                val modifier: FillElement = x1_2.c
                val measurePolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.b, false)
                val keyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // A is called only when O is true or the slot value from N() differs from keyHash,
                // so an unchanged hash skips the write.
                if (composerImpl.O || composerImpl.N() != keyHash) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                val hintColor = this.colors.textHint
                val fontSize = TextSizes.body
                val topPadding = Dimens.emptyTop
                // Only the top padding is non-zero, so the hint sits Dimens.emptyTop below the top
                // of the box, drawn in the theme's hint color at the body text size.
                o7_2.b("\u6682\u65e0\u56fe\u7247",
                    androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.a, 0.0f, topPadding, 0.0f, 0.0f, 13),
                    hintColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131056)
                composerImpl.q(true)
                composerImpl.q(false)
            }
        }
    }
}
