/*
 * Turns a grid index into its item, then into that item's key.
 */
package com.cyrovio.live.ui

/** 按网格下标取出条目并返回它的 key。 */
class LobbyItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
