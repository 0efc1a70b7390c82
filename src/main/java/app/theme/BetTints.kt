/*
 * palette fills AccentColors with eleven colors by position, so each property's color depends on
 * the constructor's parameter order; tint reads five of those properties.
 */
package app.theme

import androidx.compose.runtime.o2_2
import androidx.compose.ui.graphics.Color
import com.cyrovio.base.ui.theme.L8BetTintKey
import factory.DefaultFactory

/** 下注菜单各场景的强调色，按 [L8BetTintKey] 由 [tint] 取色 */
val palette = AccentColors(
    Color(0xFFE8534A),
    Color(0xFF4A90D9),
    Color(0xFF27AE60),
    Color(0xFF1A1A2E),
    Color(0xFFF39C12),
    Color(0xFF8E44AD),
    Color(0xFF16A085),
    Color(0xFFFFA64A),
    Color(0xFFE89A2C),
    Color(0xFF73A6F2),
    Color(0xFFA6ADBF)
)

val LocalBetTints = o2_2(DefaultFactory(20))

/**
 * With no else branch, a new L8BetTintKey value will not compile until it is mapped here;
 * tint(L8BetTintKey.Banker) returns banker.
 */
fun AccentColors.tint(key: L8BetTintKey): Color {
    return when (key) {
        L8BetTintKey.Banker -> banker
        L8BetTintKey.BasicBet -> basicBet
        L8BetTintKey.LuckyBet -> luckyBet
        L8BetTintKey.TreasureBet -> treasureBet
        L8BetTintKey.DragonBearBet -> dragonBearBet
    }
}
