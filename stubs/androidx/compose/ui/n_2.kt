// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.n_2 = Modifier.Companion,
// the empty Modifier (a = the instance). The callers use n_2 both as a type and as a Modifier,
// so it is a Modifier that behaves exactly as the empty one.
package androidx.compose.ui

object n_2 : Modifier by Modifier {
    @JvmField
    val a: n_2 = this

    override fun then(other: Modifier): Modifier = other

    override fun toString(): String = "Modifier"
}
