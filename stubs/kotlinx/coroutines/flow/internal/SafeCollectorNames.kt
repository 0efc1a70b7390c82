// Stands in for two private members of kotlinx.coroutines that the first commit's copies of its
// context-folding lambdas name: SafeCollector's element counter (b(count, element) = count + 1,
// the fold step that sizes a collector's context; the class is internal) and ThreadContext's
// ThreadState (private; the copied step only checks and returns it, so any state object passes).
// The copies import these names in place of the library's.
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext

object SafeCollectorNames {
    @JvmStatic
    fun b(count: Int, element: CoroutineContext.Element): Int = count + 1
}

typealias ThreadStateName = Any
