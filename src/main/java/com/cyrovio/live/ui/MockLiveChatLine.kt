package com.cyrovio.live.ui

import androidx.compose.ui.graphics.Color

/**
 * Immutable data for one chat line with its avatar label and color.
 */
data class MockLiveChatLine(
    val avatarLabel: String,
    val avatarColor: Color,
    val message: String,
)
