// Stands in for pool.Pools, Glide's FactoryPools under the name SharedState calls:
// create(size, factory) = a thread-safe pool of at most size objects made by factory.
package pool

import com.bumptech.glide.util.pool.FactoryPools

object Pools {
    @JvmStatic
    fun <T : FactoryPools.Poolable> create(size: Int, factory: FactoryPools.Factory<T>): androidx.core.util.Pools.Pool<T> =
        FactoryPools.threadSafe(size, factory)
}
