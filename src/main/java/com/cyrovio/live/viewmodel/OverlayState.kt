package com.cyrovio.live.viewmodel

/**
 * Immutable; RoomViewModel changes one field at a time through copy, so every field must be given
 * when building it.
 */
data class OverlayState(
    val overflowMenuShown: Boolean,
    val networkError: Boolean,
    val muted: Boolean,
    val activeSheet: RoomSheet
)
