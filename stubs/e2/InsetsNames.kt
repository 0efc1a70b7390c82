// Stands in for e2.f, androidx.core's Insets under its shrunk name, as the code reads its
// constant: e = Insets.NONE.
package e2

import androidx.core.graphics.Insets

object f {
    @JvmField
    val e: Insets = Insets.NONE
}
