package lambdas

import com.cyrovio.wallet.entity.ServiceInfo

/**
 * Key lambdas of the lazy lists, one class for several lists picked by [id] as the shrinker merged
 * them. Case 3: the customer-service list's rows (ServiceListBuilder's snapshot-list mode) keyed by
 * the service account's id, as the plain-list mode keys them.
 */
class KeyLambdas(private val id: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (id) {
        3 -> (item as ServiceInfo).serviceId
        else -> throw IllegalArgumentException("KeyLambdas: no case $id")
    }
}
