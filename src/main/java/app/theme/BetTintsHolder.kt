package app.theme

import androidx.compose.ui.graphics.Color
import com.cyrovio.base.ui.theme.L8BetTintKey

/** The bet tints; BetTints() is the default value of LocalBetTints. */
class BetTints {
    val colors: AccentColors get() = palette

    companion object {
        @JvmStatic
        fun getTintColor(accent: AccentColors, key: L8BetTintKey): Color = accent.tint(key)
    }
}
