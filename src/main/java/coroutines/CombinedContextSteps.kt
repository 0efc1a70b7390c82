package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The fold step of a combined coroutine context's serialization (the library's is private): each
 * element goes into the next slot of the array.
 */
object CombinedContextSteps {
    @JvmStatic
    fun h(elements: Array<CoroutineContext>, index: Ref.IntRef, unit: Unit, element: CoroutineContext.Element): Unit {
        elements[index.element++] = element
        return unit
    }
}
