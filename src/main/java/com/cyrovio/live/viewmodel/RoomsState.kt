package com.cyrovio.live.viewmodel

/**
 * The lobby's room list: loading, no rooms, the rooms (RoomList, through AppContext), search
 * results, a search that found nothing, or an error. showStateContent draws one branch a subtype.
 */
interface RoomsState {
    /** The names LobbyViewModel.fetchRooms builds its states by. */
    companion object {
        val Loading: RoomsState get() = LoadingState
        val Empty: RoomsState get() = EmptyRoomsState
        fun List(rooms: kotlin.collections.List<*>): RoomsState = RoomList(ArrayList(rooms))
        fun Search(query: String, rooms: kotlin.collections.List<*>): RoomsState = SearchResultsState(ArrayList(rooms), query)
        fun SearchEmpty(query: String): RoomsState = SearchEmptyState(query)
        fun Error(message: String): RoomsState = ErrorState(message)
    }
}
