package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import kotlinx.coroutines.CoroutineScope

/** Remember steps that compiled callers run by hand with their own composer. */
object RememberHelpers {
    /**
     * rememberCoroutineScope's store step: wraps [scope] in the canceller that cancels it when it
     * leaves the composition, and remembers the wrapper in the caller's slot.
     */
    @JvmStatic
    fun rememberScopeCanceller(scope: CoroutineScope, composer: Composer): y_2 {
        val canceller = y_2(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }
}
