// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.layout.k0_2 = MeasurePolicy.
package androidx.compose.ui.layout

typealias k0_2 = MeasurePolicy
