// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.input.pointer.q_2 =
// PointerInputScope.
package androidx.compose.ui.input.pointer

typealias q_2 = PointerInputScope
