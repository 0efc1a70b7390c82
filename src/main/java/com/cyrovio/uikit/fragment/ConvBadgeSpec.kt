/*
 * Pairs a conversation badge's display text with its BadgeKind.
 */
package com.cyrovio.uikit.fragment

internal data class ConvBadgeSpec(
    val text: String,
    val kind: BadgeKind
)
