// Stands in for the obfuscated class androidx.compose.runtime.saveable.a_2 of the Compose runtime
// 1.7.6 (runtime-saveable): d = rememberSaveable(inputs, saver, key, init) called with a composer
// passed by hand.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST")

package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object a_2 {
    /**
     * rememberSaveable(*inputs, saver, key, init). Bits 2 and 4 of defaults mean saver and key
     * take their default (autoSaver(), the composite key).
     */
    @JvmStatic
    fun d(inputs: Array<out Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        var result: Any? = null
        val content: @Composable () -> Unit = {
            result = if (saver == null || (defaults and 2) != 0) {
                rememberSaveable<Any>(*inputs, init = init as () -> Any)
            } else {
                rememberSaveable<Any>(*inputs, saver = saver as Saver<Any, out Any>, init = init as () -> Any)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
        return result
    }
}
