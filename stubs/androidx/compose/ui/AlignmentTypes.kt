// Stand-ins for the obfuscated Jetpack Compose names androidx.compose.ui.h_2 / i_2 / j_2:
// the Alignment types (Horizontal, Vertical, two-dimensional).
package androidx.compose.ui

typealias h_2 = Alignment.Horizontal
typealias i_2 = Alignment.Vertical
typealias j_2 = Alignment
