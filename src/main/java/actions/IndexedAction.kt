package actions

import app.sort.ConstantsHolder

/**
 * A click handler that captures nothing, picked by index: 5 opens the scanner (the "wk_scan_show"
 * endpoint); 22 (the showcase buttons and keys) does nothing.
 */
class IndexedAction(private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            5 -> ConstantsHolder.lock.invoke(null, "wk_scan_show")
            else -> Unit
        }
    }
}
