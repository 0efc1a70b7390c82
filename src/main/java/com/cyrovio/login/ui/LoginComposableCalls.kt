package com.cyrovio.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The login composables of LoginComposablesKt.kt as compiled-form callers call them (Kotlin
 * callers reach this object under that file's JVM name through an import alias): the caller's
 * composer, changed flags and default mask; the keyboard type as its Int value.
 */
object LoginComposableCalls {
    @JvmStatic
    fun TextInputField(
        text: String, onValueChange: (String) -> Unit, hint: String, keyboardType: Int, modifier: Modifier,
        visualTransformation: VisualTransformation?, composer: Composer, changed: Int, mask: Int
    ) = renderIn(composer) {
        com.cyrovio.login.ui.TextInputField(
            text, onValueChange, hint, keyboardTypeOf(keyboardType), modifier,
            visual(visualTransformation, mask)
        )
    }

    @JvmStatic
    fun TextInputFieldStyled(
        text: String, onValueChange: (String) -> Unit, hint: String, keyboardType: Int, modifier: Modifier,
        visualTransformation: VisualTransformation?, composer: Composer, changed: Int, mask: Int
    ) = renderIn(composer) {
        com.cyrovio.login.ui.TextInputFieldStyled(
            text, onValueChange, hint, keyboardTypeOf(keyboardType), modifier,
            visual(visualTransformation, mask)
        )
    }

    @JvmStatic
    fun LoginScreen(activity: WKLoginComposeActivity, account: String, composer: Composer, changed: Int) =
        renderIn(composer) { com.cyrovio.login.ui.LoginScreen(activity, account) }

    /** A full-width option of the PC login page (mute notifications, file transfer): ActionRow. */
    @JvmStatic
    fun OptionButton(text: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        renderIn(composer) { ActionRow(text, onClick) }

    /** [inner] is a composable lambda, run as the runtime runs one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TitledContainer(isTitle: Boolean, title: String, inner: Any, composer: Composer, changed: Int) =
        renderIn(composer) {
            com.cyrovio.login.ui.TitledContainer(isTitle, title) {
                (inner as (Composer, Int) -> Any?)(androidx.compose.runtime.currentComposer, 0)
            }
        }

    /** The form's section header (HeaderText). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun HeaderText(text: String, composer: Composer, changed: Int) =
        renderIn(composer) { com.cyrovio.login.ui.HeaderText(text) }

    /** The form's field card (ScreenContainer), [content] a compiled RowScope lambda. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ScreenContainer(content: Any, composer: Composer, changed: Int) =
        renderIn(composer) {
            com.cyrovio.login.ui.ScreenContainer { com.cyrovio.base.ui.components.l8.Slot(content, this) }
        }

    // Bit 5 of the mask: the visual transformation was left at its default.
    private fun visual(value: VisualTransformation?, mask: Int): VisualTransformation =
        if (mask and 32 != 0 || value == null) VisualTransformation.None else value

    private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    }
}
