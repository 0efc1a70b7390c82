/*
 * Wraps a section's content in a full-width white card with 12 dp side padding, 6 dp vertical
 * padding and 8 dp rounded corners. Both the content and the card body are run as plain functions
 * taking a Composer and an Int of changed flags, the form compiled composable lambdas take.
 */
package containers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A white rounded card around a section's content, as compiled screens call it (content, composer, changed). */
object ContentContainer {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Container(content: Any?, composer: Composer?, changed: Int) {
        // The card is built as a composable lambda and then run with the caller's composer; a null
        // composer fails at the !! before anything is drawn.
        val body: @Composable () -> Unit = {
            Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp).clip(RoundedCornerShape(8.dp)).background(Color.White)) {
                (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer!!, 1)
    }
}
