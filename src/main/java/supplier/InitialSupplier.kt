package supplier

import java.lang.ref.SoftReference
import java.util.ArrayDeque
import java.util.function.Supplier

/** Initial values of thread-locals, by [kind]: 8 is an empty recycling deque held softly (SharedState kind 14). */
class InitialSupplier(val kind: Int) : Supplier<Any?> {
    override fun get(): Any? = when (kind) {
        8 -> SoftReference(ArrayDeque<Any?>())
        else -> throw IllegalArgumentException("no initial value for $kind")
    }
}
