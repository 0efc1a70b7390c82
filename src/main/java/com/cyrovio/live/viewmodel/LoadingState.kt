package com.cyrovio.live.viewmodel

/** The rooms (or a room) are being fetched; LobbyViewModel starts from it as LoadingState.a. */
object LoadingState : RoomsState, LoadState {
    @JvmField
    val a: LoadingState = this

    /** Prints as Loading, dropping the State suffix of the class name. */
    override fun toString(): String = "Loading"
}
