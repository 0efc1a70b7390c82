// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.q_2 = Modifier.
package androidx.compose.ui

typealias q_2 = Modifier
