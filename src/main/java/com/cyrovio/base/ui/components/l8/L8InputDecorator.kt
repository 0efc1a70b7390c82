/*
 * Two text-field decorators that show a placeholder in the inverse text colour while the field is
 * empty, then always draw the real field.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.t_2 as FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

@Composable
fun L8AmountInputDecorator(
    text: String,
    colors: ThemeColors,
    innerTextField: @Composable () -> Unit
) {
    // Shows a "0.00" placeholder in large type until the user types something.
    if (text.isEmpty()) {
        Text(
            text = "0.00",
            fontSize = 36.sp,
            fontWeight = FontWeight.e,
            color = colors.textInverse
        )
    }
    // Runs on every call, even when the placeholder is showing, so the field never disappears.
    innerTextField()
}

@Composable
fun L8InputDecorator(
    text: String,
    colors: ThemeColors,
    innerTextField: @Composable () -> Unit
) {
    // A message prompt placeholder in smaller type, shown only while the text is empty.
    if (text.isEmpty()) {
        Text(
            text = "请输入消息...",
            fontSize = 15.sp,
            color = colors.textInverse
        )
    }
    innerTextField()
}
