/*
 * Pairs each avatar size with its diameter and a font size for initials.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Avatar size variants.
 */
enum class L8AvatarSize(val size: Dp, val initialFontSize: Int) {
    Sm(32.dp, 13),
    Md(40.dp, 16),
    Lg(56.dp, 22),
    Xl(72.dp, 28),
}
