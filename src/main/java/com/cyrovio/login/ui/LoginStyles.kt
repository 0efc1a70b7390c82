package com.cyrovio.login.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Text styles of the login-style input fields, for callers outside the login screens. */
object LoginStyles {
    /** The input text style of the login fields: [color] at [fontSize]. */
    @JvmStatic
    fun textStyle(color: Color, fontSize: TextUnit): TextStyle = inputTextStyle(color, fontSize)
}
