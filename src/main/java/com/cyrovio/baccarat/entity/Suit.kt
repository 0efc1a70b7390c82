/*
 * Four card suits, each with a lowercase name and a Unicode symbol.
 */
package com.cyrovio.baccarat.entity

enum class Suit(val display:String, val symbol:String) {
    CLUB("club", "♣"),
    DIAMOND("diamond", "♦"),
    HEART("heart", "♥"),
    SPADE("spade", "♠")
}
