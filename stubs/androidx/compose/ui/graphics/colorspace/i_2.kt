// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.colorspace.i_2 =
// DoubleFunction (a color-space transfer function, e = invoke). The library's interface is
// internal to Kotlin, so the app's implementations take this same-shaped one.
package androidx.compose.ui.graphics.colorspace

interface i_2 {
    fun e(value: Double): Double
}
