// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.layout.n1_2 =
// PaddingValues (the type, and its four-side constructor PaddingValuesImpl).
@file:JvmName("PaddingValuesStubs")

package androidx.compose.foundation.layout

import androidx.compose.ui.toDp

typealias n1_2 = PaddingValues

fun n1_2(start: Any, top: Any, end: Any, bottom: Any): PaddingValues =
    PaddingValues(start.toDp(), top.toDp(), end.toDp(), bottom.toDp())
