/*
 * Turns a per-item content-type function into an index lookup: invoke(i) returns
 * contentType(items[i]), which may be null, and throws if i is outside the list.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.wallet.entity.ServiceInfo
import kotlin.jvm.internal.Lambda

class SelectServiceScreenItemsDefault3(
	private val contentType: (ServiceInfo) -> Any?,
	private val items: List<ServiceInfo>,
) : Lambda<Any?>(1),
	Function1<Int, Any?> {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
