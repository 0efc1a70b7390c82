/*
 * Pairs a friend badge's display text with its FriendBadgeKind.
 */
package com.cyrovio.uikit.fragment

internal data class FriendBadgeSpec(
    val text: String,
    val kind: FriendBadgeKind
)
