package graphics

import android.content.res.Resources
import android.graphics.Color
import android.util.DisplayMetrics

object BgUtils {
    /** The screen's size and density. */
    val displayMetrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    /**
     * The colour an SVG pattern is drawn in over a gradient of four colours: a translucent shade of
     * their average, darker over a light gradient and lighter over a dark one.
     */
    fun patternColor(color1: Int, color2: Int, color3: Int, color4: Int): Int {
        val colors = intArrayOf(color1, color2, color3, color4)
        val red = colors.sumOf { Color.red(it) } / 4
        val green = colors.sumOf { Color.green(it) } / 4
        val blue = colors.sumOf { Color.blue(it) } / 4
        val hsv = FloatArray(3)
        Color.RGBToHSV(red, green, blue, hsv)
        if (hsv[2] > 0.5f) {
            hsv[2] *= 0.55f
        } else {
            hsv[2] = minOf(1f, hsv[2] + 0.45f)
        }
        hsv[1] = minOf(1f, hsv[1] * 1.2f)
        return Color.HSVToColor(0x66, hsv)
    }
}
