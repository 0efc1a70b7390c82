package com.cyrovio.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The login forms' text fields as compiled screens call them: (text, onValueChange, hint, keyboard type as its
 * int, modifier, visual transformation or null, composer, changed, defaults). Each runs the field of
 * LoginComposablesKt in the handed composer.
 */
object LoginInputs {
    @JvmStatic
    fun TextInputField(
        text: String, onValueChange: (String) -> Unit, hint: String, keyboardType: Int, modifier: Modifier,
        visualTransformation: VisualTransformation?, composer: Composer?, changed: Int, defaults: Int,
    ) = run(composer) {
        TextInputField(text, onValueChange, hint, keyboardTypeOf(keyboardType), modifier, visualTransformation ?: VisualTransformation.None)
    }

    @JvmStatic
    fun TextFieldWithHint(
        text: String, onValueChange: (String) -> Unit, hint: String, keyboardType: Int, modifier: Modifier,
        visualTransformation: VisualTransformation?, composer: Composer?, changed: Int, defaults: Int,
    ) = run(composer) {
        TextFieldWithHint(text, onValueChange, hint, keyboardTypeOf(keyboardType), modifier, visualTransformation ?: VisualTransformation.None)
    }

    /** KeyboardType by the int it is stored as (1 Text ... 9 Decimal). */
    private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer!!, 1)
    }
}
