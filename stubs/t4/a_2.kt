// Stands in for t4.a_2, Glide's FactoryPools.Factory under its shrunk name: d() = create().
package t4

import com.bumptech.glide.util.pool.FactoryPools

interface a_2 : FactoryPools.Factory<Any> {
    fun d(): Any

    override fun create(): Any = d()
}
