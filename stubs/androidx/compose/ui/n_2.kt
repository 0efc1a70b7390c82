// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.n_2 = Modifier.Companion
// (`a` is the empty Modifier).
package androidx.compose.ui

object n_2 {
    @JvmField
    val a: Modifier = Modifier
}
