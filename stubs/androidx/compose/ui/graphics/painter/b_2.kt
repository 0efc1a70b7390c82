// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.painter.b_2 = Painter.
package androidx.compose.ui.graphics.painter

typealias b_2 = Painter
