/*
 * Turns a grid index into its item, then into that item's content type.
 */
package com.cyrovio.live.ui

/** 按网格下标取出条目并返回它的内容类型。 */
class LobbyItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
