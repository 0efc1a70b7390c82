/*
 * Turns a per-item key function into an index-based one: index i yields key(items[i]).
 */
package com.cyrovio.uikit.chat.search

import kotlin.jvm.internal.Lambda

class ItemKeyLambda(private val key: (Any?) -> Any, private val items: List<*>) : Lambda<Any>(1), (Int) -> Any {
    override fun invoke(index: Int): Any {
        return this.key.invoke(items[index])
    }
}
