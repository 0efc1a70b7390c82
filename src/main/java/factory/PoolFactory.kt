package factory

import com.bumptech.glide.util.pool.FactoryPools
import digest.DigestHolder
import java.security.MessageDigest

/** Makers of pooled objects, by [kind]: 8 is a SHA-256 digest holder (SharedState's safe keys). */
class PoolFactory(val kind: Int) : FactoryPools.Factory<FactoryPools.Poolable> {
    override fun create(): FactoryPools.Poolable = when (kind) {
        8 -> DigestHolder(MessageDigest.getInstance("SHA-256"))
        else -> throw IllegalArgumentException("no pooled object for $kind")
    }
}
