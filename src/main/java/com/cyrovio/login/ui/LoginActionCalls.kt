@file:JvmName("LoginComposablesKt")
@file:JvmMultifileClass

package com.cyrovio.login.ui

import androidx.compose.runtime.Composable

/**
 * The login screens' main button under the name the shared button switcher calls it by
 * (ScreenSwitcher event 2): the brand-coloured full-width button, faded and inert while not
 * [enabled] (ToggleableButton).
 */
@Composable
fun loginActionButton(text: String, enabled: Boolean, onClick: () -> Unit) = ToggleableButton(text, enabled, onClick)

/**
 * The main button (ToggleableButton) in the compiled form the shared content lambdas call it by,
 * the composer and change flags handed over by hand (BetCellModel kind 1).
 */
@JvmName("ToggleableButtonCall")
fun ToggleableButton(text: String, isSelected: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    com.cyrovio.base.ui.components.l8.renderIn(composer) { ToggleableButton(text, isSelected, onClick) }
