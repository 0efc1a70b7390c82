/*
 * Namespaces three enums for a round's natural hand, outcome and pairs, each mapping its entries
 * to a lowercase string value.
 */
package com.cyrovio.baccarat.entity

class GameResult {
  enum class Natural(val value: String) {
    PLAYER_8("player8"),
    PLAYER_9("player9"),
    BANKER_8("banker8"),
    BANKER_9("banker9"),
    NONE("none")
  }

  enum class Outcome(val value: String) {
    PLAYER("player"),
    BANKER("banker"),
    TIE("tie")
  }

  enum class Pair(val value: String) {
    PLAYER("player"),
    BANKER("banker"),
    BOTH("both"),
    NONE("none")
  }
}
