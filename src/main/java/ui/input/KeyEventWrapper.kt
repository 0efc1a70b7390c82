/*
 * Wraps an Android KeyEvent in a data class.
 */
package ui.input

import android.view.KeyEvent

data class KeyEventWrapper(
    val keyEvent: KeyEvent
) {
    /**
     * Prints the field as nativeKeyEvent rather than keyEvent.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$keyEvent)"
}
