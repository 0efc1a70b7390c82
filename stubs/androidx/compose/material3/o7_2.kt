// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.o7_2 = TextKt
// (b = Text), called in compiled form: the caller's composer, its changed flags and the
// default mask, with Color/TextUnit given as value classes or packed Longs.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.isDefault
import androidx.compose.ui.runComposable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.textOverflowOf
import androidx.compose.ui.toColor
import androidx.compose.ui.toModifier
import androidx.compose.ui.toTextAlign
import androidx.compose.ui.toTextUnit
import androidx.compose.ui.unit.TextUnit

/**
 * Turns compiled-form Text arguments into real Compose values, fills each defaulted one from the
 * mask, then calls the AnnotatedString or String overload of Text.
 */
object o7_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        text: Any?,
        modifier: Any?,
        color: Any?,
        fontSize: Any?,
        fontStyle: Any?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Any?,
        textDecoration: TextDecoration?,
        textAlign: Any?,
        lineHeight: Any?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int,
    ) {
        // Unlike compiled Compose code, this stub ignores changed and changed1: the library Text
        // runs with flags 0, so it compares every argument itself instead of using the caller's
        // flags.
        val m = if (mask.isDefault(1)) Modifier else modifier.toModifier()
        val c = if (mask.isDefault(2)) Color.Unspecified else color.toColor()
        val size = if (mask.isDefault(3)) TextUnit.Unspecified else fontSize.toTextUnit()
        val fStyle = if (mask.isDefault(4)) null else fontStyle as FontStyle?
        val weight = if (mask.isDefault(5)) null else fontWeight
        val family = if (mask.isDefault(6)) null else fontFamily
        val spacing = if (mask.isDefault(7)) TextUnit.Unspecified else letterSpacing.toTextUnit()
        val decoration = if (mask.isDefault(8)) null else textDecoration
        val align = if (mask.isDefault(9)) null else textAlign.toTextAlign()
        val height = if (mask.isDefault(10)) TextUnit.Unspecified else lineHeight.toTextUnit()
        val over = if (mask.isDefault(11)) TextOverflow.Clip else textOverflowOf(overflow)
        val wrap = if (mask.isDefault(12)) true else softWrap
        val max = if (mask.isDefault(13)) Int.MAX_VALUE else maxLines
        val min = if (mask.isDefault(14)) 1 else minLines
        val onLayout = if (mask.isDefault(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?
        runComposable(composer) {
            val textStyle = if (mask.isDefault(16) || style == null) LocalTextStyle.current else style
            if (text is AnnotatedString) {
                Text(
                    text, m, c, size, fStyle, weight, family, spacing, decoration, align, height, over, wrap, max, min,
                    emptyMap(), onLayout ?: {}, textStyle,
                )
            } else {
                Text(
                    text?.toString() ?: "", m, c, size, fStyle, weight, family, spacing, decoration, align, height,
                    over, wrap, max, min, onLayout, textStyle,
                )
            }
        }
    }
}
