// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.drawscope.e_2 = DrawScope.
package androidx.compose.ui.graphics.drawscope

typealias e_2 = DrawScope
