// Stands in for z7.a_2, Material's CancelableFontCallback.ApplyFont under its shrunk name:
// b(typeface) = apply(typeface), the font that was retrieved.
package z7

import android.graphics.Typeface
import com.google.android.material.resources.CancelableFontCallback

interface a_2 : CancelableFontCallback.ApplyFont {
    fun b(typeface: Typeface)

    override fun apply(font: Typeface) {
        b(font)
    }
}
