/*
 * Returns null for every item and keeps no state.
 */
package com.cyrovio.live.ui

/** 对任何条目都返回 null。 */
object NoLobbyKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
