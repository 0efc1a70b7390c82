@file:JvmName("LoginComposablesKt")
@file:JvmMultifileClass

package com.cyrovio.login.ui

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import com.cyrovio.base.ui.components.l8.RowSlot
import com.cyrovio.base.ui.components.l8.renderIn

// The login form's cards and fields in compiled form, as the Java content lambdas
// (ComposableBlockLambda, FormFieldLambda) call them: the arguments, then the composer and the
// change flags. Each is drawn by its readable counterpart in LoginComposablesKt.kt.

/** The form's card (ContentCard), content given as a compiled RowScope lambda. */
@Suppress("UNUSED_PARAMETER")
fun FormContainer(content: Any?, composer: Composer, changed: Int) =
    renderIn(composer) { ContentCard { RowSlot(content) } }

/** The second card style (ContentCardSecondary). */
@Suppress("UNUSED_PARAMETER")
fun FormCard(content: Any?, composer: Composer, changed: Int) =
    renderIn(composer) { ContentCardSecondary { RowSlot(content) } }

/** The screen's panel (ScreenContainer). */
@Suppress("UNUSED_PARAMETER")
fun FormPanel(content: Any?, composer: Composer, changed: Int) =
    renderIn(composer) { ScreenContainer { RowSlot(content) } }

/**
 * A titled input (TitledContainer around a plain field): [title] shows while [value] is empty,
 * input longer than [maxLength] (when positive) is not taken.
 */
@Suppress("UNUSED_PARAMETER")
fun FormInputField(
    title: String, onValueChange: (String) -> Unit, value: String, maxLength: Int, modifier: Modifier?,
    visualTransformation: VisualTransformation?, composer: Composer, changed: Int, flags: Int
) = renderIn(composer) {
    TitledContainer(value.isEmpty(), title) {
        BasicTextField(
            value = value,
            onValueChange = { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) },
            modifier = modifier ?: Modifier,
            singleLine = true,
            visualTransformation = visualTransformation ?: VisualTransformation.None
        )
    }
}

/** As [FormInputField], under the name of the row variant. */
fun FormInputRow(
    title: String, onValueChange: (String) -> Unit, value: String, maxLength: Int, modifier: Modifier?,
    visualTransformation: VisualTransformation?, composer: Composer, changed: Int, flags: Int
) = FormInputField(title, onValueChange, value, maxLength, modifier, visualTransformation, composer, changed, flags)

/** As [FormInputField], under the name of the boxed variant. */
fun FormInputBox(
    title: String, onValueChange: (String) -> Unit, value: String, maxLength: Int, modifier: Modifier?,
    visualTransformation: VisualTransformation?, composer: Composer, changed: Int, flags: Int
) = FormInputField(title, onValueChange, value, maxLength, modifier, visualTransformation, composer, changed, flags)
