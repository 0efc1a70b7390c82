package com.cyrovio.live.viewmodel

/** The lobby has no rooms and no search is running. */
object EmptyRoomsState : RoomsState {
    /** Prints as Empty, dropping the Rooms and State parts of the class name. */
    override fun toString(): String = "Empty"
}
