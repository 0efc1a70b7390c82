/*
 * Calls the action with the key stored at an index, returning its result.
 */
package torrifen.groupui

import androidx.compose.runtime.snapshots.o_2

class IndexedItemInvokerB(val action: Function1<Any, *>, keys: o_2) : Function1<Int, Any?> {
    val keys: List<Any> = keys

    override fun invoke(p1: Int): Any? = action.invoke(keys.get(p1))
}
