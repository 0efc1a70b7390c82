// Stand-ins for obfuscated Jetpack Compose platform names: w0_2 = ClipboardManager,
// h1_2.b = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.
package androidx.compose.ui.platform

typealias w0_2 = ClipboardManager

object h1_2 {
    @JvmField
    val b: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
