/*
 * Turns a row index into a list key by applying the key function to that item.
 */
package com.cyrovio.base.ui.components.l8

class ItemsKeyLambda(
    private val key: Function1<Any?, Any>,
    private val items: List<*>,
) : Function1<Int, Any> {
    override fun invoke(i: Int): Any = key.invoke(items[i])
}
