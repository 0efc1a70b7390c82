// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.layout.m0_2 =
// FlowLayoutKt (a = FlowRow, with the compiled default mask).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.invokeScopedSlot
import androidx.compose.ui.isDefault
import androidx.compose.ui.runComposable
import androidx.compose.ui.toModifier

/**
 * Calls the library FlowRow, using its defaults where a mask bit is set or an arrangement is null;
 * changed is ignored, unlike compiled Compose, which uses it for skipping.
 */
object m0_2 {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun a(
        modifier: Any?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        overflow: Any?,
        content: Any?,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        runComposable(composer) {
            FlowRow(
                modifier = if (mask.isDefault(0)) androidx.compose.ui.Modifier else modifier.toModifier(),
                horizontalArrangement = if (mask.isDefault(1) || horizontalArrangement == null) Arrangement.Start
                else horizontalArrangement,
                verticalArrangement = if (mask.isDefault(2) || verticalArrangement == null) Arrangement.Top
                else verticalArrangement,
                maxItemsInEachRow = if (mask.isDefault(3)) Int.MAX_VALUE else maxItemsInEachRow,
                maxLines = if (mask.isDefault(4)) Int.MAX_VALUE else maxLines,
                overflow = if (mask.isDefault(5)) FlowRowOverflow.Clip else overflow as FlowRowOverflow,
            ) {
                content.invokeScopedSlot(this, currentComposer)
            }
        }
    }
}
