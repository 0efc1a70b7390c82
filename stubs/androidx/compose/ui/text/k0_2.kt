// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.text.k0_2 = TextStyle,
// built in compiled form: k0_2(color, fontSize, fontWeight, ..., defaultMask); only color,
// fontSize and fontWeight are ever given, the rest are left to their defaults.
@file:JvmName("TextStyleStubs")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.isDefault
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.toColor
import androidx.compose.ui.toTextUnit
import androidx.compose.ui.unit.TextUnit

typealias k0_2 = TextStyle

@Suppress("UNUSED_PARAMETER")
fun k0_2(
    color: Any?,
    fontSize: Any?,
    fontWeight: FontWeight?,
    unused1: Long,
    unused2: Int,
    unused3: Long,
    unused4: Any?,
    unused5: Any?,
    mask: Int,
): TextStyle = TextStyle(
    color = if (mask.isDefault(0)) Color.Unspecified else color.toColor(),
    fontSize = if (mask.isDefault(1)) TextUnit.Unspecified else fontSize.toTextUnit(),
    fontWeight = if (mask.isDefault(2)) null else fontWeight,
)
