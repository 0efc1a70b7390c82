/*
 * A LoadState that carries an error message; toString prints it as Error(message=...).
 */
package com.cyrovio.live.viewmodel

data class ErrorState2(val message: String) : LoadState {
    /**
     * Overrides the data-class default, which would print ErrorState2(message=...).
     */
    override fun toString(): String = "Error(message=$message)"
}
