package cache

import resource.PooledResource

/**
 * A pool of resources counted by reference: [refCounts] holds how often each resource in [inUse] is
 * held, [activeCount] the references out in all; a resource whose count drops to 0 moves to
 * [available] (DispatchTask kind 7 releases one reference).
 */
class RefCountedCache {
    @JvmField
    var activeCount: Int = 0

    @JvmField
    val refCounts: HashMap<PooledResource?, Int> = HashMap()

    @JvmField
    val inUse: MutableSet<PooledResource?> = HashSet()

    @JvmField
    val available: ArrayDeque<PooledResource?> = ArrayDeque()
}
