package com.cyrovio.base.ui.components.l8

/**
 * Road result type.
 */
enum class L8RoadResult {
    /**
     * Three outcomes only; L8BetCellTone adds Side beyond these.
     */
    Banker,  // Banker
    Player,  // Player
    Tie,     // Tie
}
