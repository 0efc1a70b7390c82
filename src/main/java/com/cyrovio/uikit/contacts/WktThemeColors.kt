/*
 * Each colour is a getter that reads ThemeManager.colors on every access, never a stored value.
 * Several names share one palette entry: CalcHeaderBg, BtnPrimary and CheckPressed all return
 * primary.
 */
package com.cyrovio.uikit.contacts

import androidx.compose.ui.graphics.Color
import theme.ThemeManager

/** The contact picker's colours, taken from the current palette. */
object WktThemeColors {
    val WindowBg: Color get() = ThemeManager.colors.background
    val CalcHeaderBg: Color get() = ThemeManager.colors.primary
    val TextPrimary: Color get() = ThemeManager.colors.textPrimary
    val TextSecondary: Color get() = ThemeManager.colors.textSecondary
    val TextTertiary: Color get() = ThemeManager.colors.textTertiary
    val BtnPrimary: Color get() = ThemeManager.colors.primary
    val CheckPressed: Color get() = ThemeManager.colors.primary
    val Divider: Color get() = ThemeManager.colors.divider
}
