/*
 * A settlement cell's text, plus a colour that defaults to null.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.ui.graphics.Color

data class L8HostSettleValue(val text: String, val color: Color? = null)
