package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientUtils {
    /** A top-left to bottom-right gradient through [colors]; one colour gives a plain fill. */
    fun linear(colors: List<Color>): Brush =
        if (colors.size == 1) {
            Brush.linearGradient(listOf(colors[0], colors[0]))
        } else {
            Brush.linearGradient(colors)
        }
}
