/*
 * A RoomsState that keeps a search query; toString prints it as SearchEmpty(query=…).
 */
package com.cyrovio.live.viewmodel

data class SearchEmptyState(
    val query: String,
) : RoomsState {
    override fun toString(): String = "SearchEmpty(query=$query)"
}
