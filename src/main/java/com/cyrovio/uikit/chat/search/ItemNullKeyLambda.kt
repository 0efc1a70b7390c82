/*
 * One shared function that returns null for any item it gets.
 */
package com.cyrovio.uikit.chat.search

import kotlin.jvm.internal.Lambda

object ItemNullKeyLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
