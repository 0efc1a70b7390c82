/*
 * Declares five enum constants, Banker first, in a fixed declaration order.
 */
package com.cyrovio.base.ui.theme

enum class L8BetTintKey {
    Banker,
    BasicBet,
    LuckyBet,
    TreasureBet,
    DragonBearBet
}
