// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.vector.e_2 =
// ImageVector.Builder, built in compiled form (sizes as floats, tint as packed Long, default
// mask); b() = build(), a(builder, pathData, fill) = addPath(pathData, fill = fill).
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.isDefault
import androidx.compose.ui.unit.dp

class e_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    @JvmField
    val builder: ImageVector.Builder = ImageVector.Builder(
        name = if (mask.isDefault(0)) DefaultGroupName else name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask.isDefault(5)) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (mask.isDefault(6) || tintBlendMode == 0) BlendMode.SrcIn else blendModeOf(tintBlendMode),
        autoMirror = if (mask.isDefault(7)) false else autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(builder: e_2, pathData: List<*>, fill: Brush?) {
            builder.builder.addPath(pathData as List<PathNode>, fill = fill)
        }

        // Only 3, 9 and 24 keep their own mode here; any other tint blend mode, a given 0
        // included, ends as SrcIn, unlike the library builder, which keeps any BlendMode.
        private fun blendModeOf(value: Int): BlendMode = when (value) {
            3 -> BlendMode.SrcOver
            9 -> BlendMode.SrcAtop
            24 -> BlendMode.Multiply
            else -> BlendMode.SrcIn
        }
    }
}
