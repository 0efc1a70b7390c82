// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.text.font.t_2 =
// FontWeight.Companion: b W600 (the bold threshold), c Normal, d Medium, e SemiBold, f Bold.
package androidx.compose.ui.text.font

object t_2 {
    @JvmField val b: FontWeight = FontWeight.W600
    @JvmField val c: FontWeight = FontWeight.Normal
    @JvmField val d: FontWeight = FontWeight.Medium
    @JvmField val e: FontWeight = FontWeight.SemiBold
    @JvmField val f: FontWeight = FontWeight.Bold
}
