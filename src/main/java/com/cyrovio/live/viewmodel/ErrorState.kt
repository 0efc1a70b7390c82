/*
 * A RoomsState holding an error message; toString prints it as Error(message=…).
 */
package com.cyrovio.live.viewmodel

data class ErrorState(
    val message: String,
) : RoomsState {
    override fun toString(): String = "Error(message=$message)"
}
