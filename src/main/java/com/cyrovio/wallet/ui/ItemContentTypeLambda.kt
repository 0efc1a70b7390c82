/*
 * Maps a list index to its content type by applying contentType to items[index].
 */
package com.cyrovio.wallet.ui

private class ItemContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? { override fun invoke(index: Int): Any? = contentType.invoke(items[index]) }
