// Stand-ins for obfuscated Jetpack Compose layout scope names: q_2 = BoxScopeInstance (a = the
// instance, a(..) = align), v1_2 = RowScopeInstance (a = the instance, a(..) = weight), u1_2 = RowScope,
// u_2 = ColumnScope, and the measure-policy types t_2 / t1_2 (Column/RowMeasurePolicy, seen as
// MeasurePolicy) and i2_2 (Arrangement.Vertical).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

typealias u1_2 = RowScope
typealias u_2 = ColumnScope
typealias t_2 = MeasurePolicy
typealias t1_2 = MeasurePolicy
typealias i2_2 = Arrangement.Vertical

/** BoxScopeInstance (a), with align under its obfuscated name a(modifier, alignment). */
object q_2 : BoxScope by ScopeAccess.box() {
    @JvmField
    val a: q_2 = this

    fun a(modifier: Modifier, alignment: Alignment): ThenModifier = ThenModifier(modifier.align(alignment))
}

/** RowScopeInstance (a), with weight under its obfuscated name a(modifier, weight, fill). */
object v1_2 : RowScope by ScopeAccess.row() {
    @JvmField
    val a: v1_2 = this

    fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)
}

/** RowScope.weight under its obfuscated name, for code that holds the scope it was given. */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)

/** BoxScope.align under its obfuscated name, for code that holds the scope it was given. */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

/** The spacedBy arrangement type, under its obfuscated name h_2. */
typealias h_2 = Arrangement.HorizontalOrVertical
