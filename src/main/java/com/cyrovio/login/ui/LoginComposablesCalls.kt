package com.cyrovio.login.ui

import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.base.ui.components.l8.renderIn

// The login parts in compiled form, as the register form's content classes call them (the caller's composer).

/** [SmallText]. */
fun SmallText(text: String, composer: Composer, changed: Int) =
    renderIn(composer) { SmallText(text) }

/** [ContentCardSecondary] around a composable lambda (scope, composer, changed). */
fun ContentCardSecondary(content: Any, composer: Composer, changed: Int) =
    renderIn(composer) { ContentCardSecondary { Slot(content, this) } }
