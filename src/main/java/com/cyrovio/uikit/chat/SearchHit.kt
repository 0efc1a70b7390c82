/*
 * Marks one matched span of text, its kind and its value.
 */
package com.cyrovio.uikit.chat

internal data class SearchHit(
    val range: IntRange,
    val kind: String,
    val value: String
)
