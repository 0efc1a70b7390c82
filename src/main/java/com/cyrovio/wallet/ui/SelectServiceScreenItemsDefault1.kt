/*
 * A one-argument function object that ignores its argument and always returns null.
 */
package com.cyrovio.wallet.ui

import kotlin.jvm.internal.Lambda

object SelectServiceScreenItemsDefault1 : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
	override fun invoke(it: Any?): Nothing? = null
}
