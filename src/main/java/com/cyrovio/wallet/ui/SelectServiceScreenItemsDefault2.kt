/*
 * Turns a per-item key function into an index lookup: invoke(i) returns key(items[i]), and throws
 * if i is outside the list.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.wallet.entity.ServiceInfo
import kotlin.jvm.internal.Lambda

class SelectServiceScreenItemsDefault2(
	private val key: (ServiceInfo) -> Any,
	private val items: List<ServiceInfo>,
) : Lambda<Any>(1),
	Function1<Int, Any> {
	override fun invoke(index: Int): Any = key(items[index])
}
