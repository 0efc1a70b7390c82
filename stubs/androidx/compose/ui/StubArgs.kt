// Stand-in helpers for the obfuscated Jetpack Compose names under stubs/androidx/compose/*:
// the recovered code passes Compose values in their compiled form (Color/TextUnit as Long,
// Dp as Float or Int, default-argument bit masks), or as the real value classes; these
// turn either form into the real Compose value before handing on to the library.
package androidx.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** True when bit [index] of a `$default` mask is set, i.e. the caller left that argument out. */
internal fun Int.isDefault(index: Int): Boolean = (this ushr index) and 1 != 0

/** A Dp given as Dp, Float, Int or Double. */
internal fun Any?.toDp(): Dp = when (this) {
    is Dp -> this
    is Number -> Dp(toFloat())
    else -> Dp.Unspecified
}

/** A Color given as Color or as its packed Long (an Int is read as ARGB). */
internal fun Any?.toColor(): Color = when (this) {
    is Color -> this
    is Long -> Color(toULong())
    is Int -> Color(this)
    else -> Color.Unspecified
}

/** A TextUnit given as TextUnit, as its packed Long, or as a plain number of sp. */
internal fun Any?.toTextUnit(): TextUnit = when (this) {
    is TextUnit -> this
    is Long -> {
        val value = Float.fromBits((this and 0xFFFFFFFFL).toInt())
        when (this and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
    is Number -> toFloat().sp
    else -> TextUnit.Unspecified
}

/** TextAlign given as TextAlign or as its Int value (1 Left .. 6 End). */
internal fun Any?.toTextAlign(): TextAlign? = when (this) {
    is TextAlign -> this
    is Int -> textAlignOf(this)
    else -> null
}

internal fun textAlignOf(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** TextOverflow from its Int value (1 Clip, 2 Ellipsis, 3 Visible). */
internal fun textOverflowOf(value: Any?): TextOverflow = when (value) {
    is TextOverflow -> value
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** The Modifier argument, or [Modifier] when it was left out or is null. */
internal fun Any?.toModifier(): Modifier = this as? Modifier ?: Modifier

/**
 * Runs [body] in [composer] as the runtime runs a composable lambda: callers hold a Composer
 * by hand, so a library composable is reached through this lambda.
 */
internal fun runComposable(composer: Composer, body: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (body as Any as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Invokes a composable slot taken as an object, in the current composer. */
@Suppress("UNCHECKED_CAST")
internal fun Any?.invokeSlot(composer: Composer) {
    (this as? (Composer, Int) -> Unit)?.invoke(composer, 0)
}

/** Invokes a composable slot with one receiver (RowScope, ColumnScope, ...) in the composer. */
@Suppress("UNCHECKED_CAST")
internal fun <S> Any?.invokeScopedSlot(scope: S, composer: Composer) {
    // A composable lambda declared in Kotlin takes every arity, but Kotlin's function-type check counts it as two.
    if (this is ComposableLambda) invoke(scope, composer, 0)
    else (this as? (S, Composer, Int) -> Unit)?.invoke(scope, composer, 0)
}
