package com.cyrovio.uikit.setting

import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.renderIn

/*
 * The setting rows in the compiled form the settings section lambdas call them (composer and
 * changed flags passed by hand): each draws the composable of SettingItem.kt.
 */

/** A titled row with a switch showing [checked]; a flip reports the new value to [onCheckedChange]. */
fun SettingSwitchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    composer: Composer?,
    changed: Int
) = renderIn(composer) { SettingSwitchItem(title, checked, onCheckedChange) }

/** The divider between setting rows. */
fun SettingDivider(composer: Composer?, changed: Int) = renderIn(composer) { SettingDivider() }
