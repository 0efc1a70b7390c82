// Stand-ins for two foundation-layout names the callers use but Kotlin can't reach (the classes
// are internal to the library): FillElement, the type of the fill modifiers x1_2.a/b/c, and
// LayoutWeightElement(weight, fill), the Row/Column weight modifier, with Q = then.
// Neither declares a JVM class of the library's name: a typealias and a function.
@file:JvmName("InternalNameStubs")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

typealias FillElement = Modifier

/** The weight modifier, as Modifier.weight(weight, fill) in a Row gives it. */
fun LayoutWeightElement(weight: Float, fill: Boolean): ThenModifier =
    ThenModifier(with(v1_2) { Modifier.weight(weight, fill) })

/** A modifier with Modifier.then under its obfuscated name Q. */
class ThenModifier(modifier: Modifier) : Modifier by modifier {
    fun Q(other: Modifier): Modifier = then(other)
}
