/*
 * A RoomsState pairing a list of rooms of any element type with its query; toString prints both.
 */
package com.cyrovio.live.viewmodel

data class SearchResultsState(
    val rooms: ArrayList<*>,
    val query: String,
) : RoomsState {
    override fun toString(): String = "SearchResults(rooms=$rooms, query=$query)"
}
