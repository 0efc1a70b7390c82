package com.cyrovio.base.ui.components.l8

/**
 * Four poker suits.
 */
enum class L8PokerSuit(val symbol: String, val isRed: Boolean) {
    /**
     * Ordinal order is Spades, Hearts, Diamonds, Clubs, not alphabetical.
     */
    Spades("\u2660", false),   // Spades (black)
    Hearts("\u2665", true),    // Hearts (red)
    Diamonds("\u2666", true),  // Diamonds (red)
    Clubs("\u2663", false),    // Clubs (black)
}
