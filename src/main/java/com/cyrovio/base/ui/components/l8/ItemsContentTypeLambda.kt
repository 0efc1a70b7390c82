/*
 * Turns a row index into a content type by passing that index's item to the given function.
 */
package com.cyrovio.base.ui.components.l8

class ItemsContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
