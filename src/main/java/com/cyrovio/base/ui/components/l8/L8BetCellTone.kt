package com.cyrovio.base.ui.components.l8

/**
 * Bet cell tone.
 */
enum class L8BetCellTone {
    /**
     * Side is the only tone with no matching L8RoadResult outcome.
     */
    Banker,
    Player,
    Tie,
    Side,
}
