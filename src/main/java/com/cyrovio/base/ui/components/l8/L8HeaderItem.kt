package com.cyrovio.base.ui.components.l8

/**
 * One of the two entries of a game room's header (the host, the treasure): a title and its value,
 * drawn as one line of text.
 */
data class L8HeaderItem(val title: String, val value: String) {
    override fun toString(): String = "$title  $value"
}
