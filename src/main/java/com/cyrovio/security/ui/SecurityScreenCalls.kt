package com.cyrovio.security.ui

import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.base.ui.components.l8.renderIn

// SecurityScreens' parts in compiled form, as the list items call them with their own composer.

/** [SecurityScreens.wrappedContent] around a composable lambda (composer, changed). */
fun SecurityScreens.wrappedContent(content: Any, composer: Composer, changed: Int) =
    renderIn(composer) { wrappedContent { Slot(content) } }

/** [SecurityScreens.subtitleText]. */
fun SecurityScreens.subtitleText(text: String, composer: Composer, changed: Int) =
    renderIn(composer) { subtitleText(text) }
