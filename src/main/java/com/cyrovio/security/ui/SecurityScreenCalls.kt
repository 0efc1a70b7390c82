package com.cyrovio.security.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.base.ui.components.l8.renderIn

// SecurityScreens' parts in compiled form, as the list items call them with their own composer.

/** [SecurityScreens.wrappedContent] around a composable lambda (composer, changed). */
fun SecurityScreens.wrappedContent(content: Any, composer: Composer, changed: Int) =
    renderIn(composer) { wrappedContent { Slot(content) } }

/** [SecurityScreens.subtitleText]. */
fun SecurityScreens.subtitleText(text: String, composer: Composer, changed: Int) =
    renderIn(composer) { subtitleText(text) }

/** A hint line between the page's cards, drawn as [SecurityScreens.subtitleText]. */
fun SecurityScreens.hintText(text: String, composer: Composer, changed: Int) = subtitleText(text, composer, changed)

/** A card of settings rows: [SecurityScreens.wrappedContent] around a composable lambda. */
fun SecurityScreens.settingsCard(content: Any, composer: Composer, changed: Int) = wrappedContent(content, composer, changed)

/** The security page's last list item: the space below its last card. */
val SecurityScreens.loggedOutContent: ComposableLambda
    get() = pageEndContent

private val pageEndContent = composableLambdaInstance(-1524807322, false,
    { _: LazyItemScope, composer: Composer, _: Int ->
        renderIn(composer) { Spacer(Modifier.height(dimens.Spacing.large)) }
    })

/** [SecurityScreens.passwordTextField]; bit 3 of [defaults] leaves maxLength at its default of 20. */
fun SecurityScreens.passwordField(
    label: String, value: String, isNumber: Boolean, maxLength: Int, onValueChange: (String) -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = renderIn(composer) {
    if (defaults and 8 != 0) passwordTextField(label, value, isNumber, onValueChange = onValueChange)
    else passwordTextField(label, value, isNumber, maxLength, onValueChange)
}

/** The label of the password page's confirm button: "确认", as on the chat password page. */
val SecurityScreens.confirmButtonContent: ComposableLambda
    get() = confirmLabel

private val confirmLabel = composableLambdaInstance(-1408532114, false,
    { _: androidx.compose.foundation.layout.RowScope, composer: Composer, _: Int ->
        renderIn(composer) { androidx.compose.material3.Text("确认") }
    })
