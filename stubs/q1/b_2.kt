// Stands in for q1.b_2, compose's FontScaleConverterFactory: a (field) = the lookup tables,
// a(scale) = forScale, the non-linear converter for a font scale (null when linear), handed
// back as a Converter whose a = dp to sp and b = sp to dp.
package q1

import androidx.collection.SparseArrayCompat
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

object b_2 {
    @JvmStatic
    val a: SparseArrayCompat<FontScaleConverter>
        get() = FontScaleConverterFactory.sLookupTables

    @JvmStatic
    fun a(fontScale: Float): Converter? = FontScaleConverterFactory.forScale(fontScale)?.let { Converter(it) }

    class Converter(val converter: FontScaleConverter) {
        fun a(dp: Float): Float = converter.convertDpToSp(dp)

        fun b(sp: Float): Float = converter.convertSpToDp(sp)
    }
}
