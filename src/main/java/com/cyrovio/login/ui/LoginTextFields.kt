package com.cyrovio.login.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The register, reset-password and username-register forms' input fields in compiled form (text,
 * onValueChange, hint, keyboard type as its int, modifier, transformation or null, composer,
 * changed, defaults): each is the login forms' TextInputField (LoginInputs).
 */
object LoginTextFields {
    @JvmStatic
    fun registerField(
        text: String, onValueChange: (Any?) -> Unit, hint: String, keyboardType: Int, modifier: Modifier,
        visualTransformation: VisualTransformation?, composer: Composer, changed: Int, defaults: Int,
    ) = LoginInputs.TextInputField(text, { onValueChange(it) }, hint, keyboardType, modifier, visualTransformation, composer, changed, defaults)

    @JvmStatic
    fun resetPwdField(
        text: String, onValueChange: (Any?) -> Unit, hint: String, keyboardType: Int, modifier: Modifier,
        visualTransformation: VisualTransformation?, composer: Composer, changed: Int, defaults: Int,
    ) = LoginInputs.TextInputField(text, { onValueChange(it) }, hint, keyboardType, modifier, visualTransformation, composer, changed, defaults)

    @JvmStatic
    fun usernameRegisterField(
        text: String, onValueChange: (Any?) -> Unit, hint: String, keyboardType: Int, modifier: Modifier,
        visualTransformation: VisualTransformation?, composer: Composer, changed: Int, defaults: Int,
    ) = LoginInputs.TextInputField(text, { onValueChange(it) }, hint, keyboardType, modifier, visualTransformation, composer, changed, defaults)
}
