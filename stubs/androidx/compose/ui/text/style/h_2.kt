// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.text.style.h_2 = TextAlign
// built from its Int value (3 = Center).
@file:JvmName("TextAlignStubs")

package androidx.compose.ui.text.style

import androidx.compose.ui.textAlignOf

fun h_2(value: Int): TextAlign = textAlignOf(value)
