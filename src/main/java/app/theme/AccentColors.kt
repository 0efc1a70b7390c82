package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The colours of the bet panels: the three baccarat sides, the accents and one tint per bet kind. */
@Immutable
data class AccentColors(
    val banker: Color,
    val player: Color,
    val tie: Color,
    val panel: Color,
    val accent: Color,
    val primary: Color,
    val secondary: Color,
    val basicBet: Color,
    val luckyBet: Color,
    val treasureBet: Color,
    val dragonBearBet: Color
)
