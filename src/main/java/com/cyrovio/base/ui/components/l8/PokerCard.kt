/*
 * Holds a card's rank string and suit; equals and hashCode both use these two fields, so cards
 * with equal rank and suit match as keys in sets and maps.
 */
package com.cyrovio.base.ui.components.l8

class PokerCard(
    val rank: String,
    val suit: L8PokerSuit,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PokerCard) return false
        return rank == other.rank && suit == other.suit
    }

    override fun hashCode(): Int {
        var result = rank.hashCode()
        result = 31 * result + suit.hashCode()
        return result
    }

    override fun toString(): String {
        return "L8PokerCard(rank=$rank, suit=$suit)"
    }
}
