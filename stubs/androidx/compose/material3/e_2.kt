// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.e_2, merged
// material3 facades: c Button, h HorizontalDivider, i IconButton, k OutlinedButton,
// m TextButton; called in compiled form (composer, changed flags, default mask).
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.invokeScopedSlot
import androidx.compose.ui.invokeSlot
import androidx.compose.ui.isDefault
import androidx.compose.ui.runComposable
import androidx.compose.ui.toColor
import androidx.compose.ui.toDp
import androidx.compose.ui.toModifier

/**
 * Every method here ignores changed, which Compose's compiled composables read to decide whether a
 * call can be skipped.
 */
object e_2 {
    private class ButtonArgs(
        onClick: Any,
        modifier: Any?,
        enabled: Boolean,
        val shape: Shape?,
        val colors: ButtonColors?,
        val elevation: ButtonElevation?,
        val border: BorderStroke?,
        val contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        val mask: Int,
    ) {
        val onClick: () -> Unit = { (onClick as Function0<*>).invoke() }
        val modifier: Modifier = if (mask.isDefault(1)) Modifier else modifier.toModifier()
        val enabled: Boolean = if (mask.isDefault(2)) true else enabled
        val interactionSource: MutableInteractionSource? = if (mask.isDefault(8)) null else interactionSource

        /**
         * A default bit left unset with a null value still falls back to the library default here.
         * The library would reject null for its non-null parameters.
         */
        fun given(bit: Int, value: Any?): Boolean = !mask.isDefault(bit) && value != null
    }

    /** Button (filled). */
    @JvmStatic
    fun c(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        content: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val a = ButtonArgs(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, mask)
        runComposable(composer) {
            // An explicit null elevation gets ButtonDefaults.buttonElevation() here, while the
            // library's Button takes null elevation to mean no elevation.
            Button(
                a.onClick, a.modifier, a.enabled,
                if (a.given(3, a.shape)) a.shape!! else ButtonDefaults.shape,
                if (a.given(4, a.colors)) a.colors!! else ButtonDefaults.buttonColors(),
                if (a.given(5, a.elevation)) a.elevation else ButtonDefaults.buttonElevation(),
                if (mask.isDefault(6)) null else a.border,
                if (a.given(7, a.contentPadding)) a.contentPadding!! else ButtonDefaults.ContentPadding,
                a.interactionSource,
            ) { content.invokeScopedSlot<RowScope>(this, currentComposer) }
        }
    }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun h(modifier: Any?, thickness: Any?, color: Any?, composer: Composer, changed: Int, mask: Int) {
        val m = if (mask.isDefault(0)) Modifier else modifier.toModifier()
        runComposable(composer) {
            HorizontalDivider(
                m,
                if (mask.isDefault(1)) DividerDefaults.Thickness else thickness.toDp(),
                if (mask.isDefault(2)) DividerDefaults.color else color.toColor(),
            )
        }
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    fun i(
        onClick: Any, modifier: Any?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val click: () -> Unit = { (onClick as Function0<*>).invoke() }
        val m = if (mask.isDefault(1)) Modifier else modifier.toModifier()
        val e = if (mask.isDefault(2)) true else enabled
        val source = if (mask.isDefault(4)) null else interactionSource
        runComposable(composer) {
            // Null colors fall back to iconButtonColors() here, where the library's non-null
            // colors parameter would reject null.
            IconButton(
                click, m, e,
                if (mask.isDefault(3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                source,
            ) { content.invokeSlot(currentComposer) }
        }
    }

    /** OutlinedButton. */
    @JvmStatic
    fun k(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        content: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val a = ButtonArgs(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, mask)
        runComposable(composer) {
            OutlinedButton(
                a.onClick, a.modifier, a.enabled,
                if (a.given(3, a.shape)) a.shape!! else ButtonDefaults.outlinedShape,
                if (a.given(4, a.colors)) a.colors!! else ButtonDefaults.outlinedButtonColors(),
                if (mask.isDefault(5)) null else a.elevation,
                if (mask.isDefault(6)) ButtonDefaults.outlinedButtonBorder(a.enabled) else a.border,
                if (a.given(7, a.contentPadding)) a.contentPadding!! else ButtonDefaults.ContentPadding,
                a.interactionSource,
            ) { content.invokeScopedSlot<RowScope>(this, currentComposer) }
        }
    }

    /** TextButton. */
    @JvmStatic
    fun m(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        content: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val a = ButtonArgs(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, mask)
        runComposable(composer) {
            TextButton(
                a.onClick, a.modifier, a.enabled,
                if (a.given(3, a.shape)) a.shape!! else ButtonDefaults.textShape,
                if (a.given(4, a.colors)) a.colors!! else ButtonDefaults.textButtonColors(),
                if (mask.isDefault(5)) null else a.elevation,
                if (mask.isDefault(6)) null else a.border,
                if (a.given(7, a.contentPadding)) a.contentPadding!! else ButtonDefaults.TextButtonContentPadding,
                a.interactionSource,
            ) { content.invokeScopedSlot<RowScope>(this, currentComposer) }
        }
    }
}
