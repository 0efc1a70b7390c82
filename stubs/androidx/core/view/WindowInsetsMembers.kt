// Stands in for WindowInsetsCompat's members under their shrunk names: a()/b()/c()/d() = the
// system window inset at the bottom/left/right/top; a = its implementation, whose k() =
// getSystemWindowInsets and c() = consumeSystemWindowInsets (the compat class hands both on to it).
package androidx.core.view

import androidx.core.graphics.Insets

@Suppress("DEPRECATION")
fun WindowInsetsCompat.a(): Int = systemWindowInsetBottom

@Suppress("DEPRECATION")
fun WindowInsetsCompat.b(): Int = systemWindowInsetLeft

@Suppress("DEPRECATION")
fun WindowInsetsCompat.c(): Int = systemWindowInsetRight

@Suppress("DEPRECATION")
fun WindowInsetsCompat.d(): Int = systemWindowInsetTop

val WindowInsetsCompat.a: WindowInsetsImplNames get() = WindowInsetsImplNames(this)

/** The implementation's calls, through the compat class that hands them on. */
class WindowInsetsImplNames(private val insets: WindowInsetsCompat) {
    @Suppress("DEPRECATION")
    fun k(): Insets = insets.systemWindowInsets

    @Suppress("DEPRECATION")
    fun c(): WindowInsetsCompat = insets.consumeSystemWindowInsets()
}
