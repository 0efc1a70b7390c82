@file:JvmName("ChatUiScreensKt")
@file:JvmMultifileClass

package com.cyrovio.advanced.ui

import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.renderIn

/*
 * The chat settings composables of ChatUiScreensKt.kt as the Java content lambdas call them: static
 * members of ChatUiScreensKt taking (changed, composer, arguments...). Add further calls in files
 * with the same two file annotations.
 */

/** A titled switch card: (changed, composer, title, subtitle, onCheckedChange, checked). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SettingRow(changed: Int, composer: Composer, title: String, subtitle: String, onCheckedChange: (Boolean) -> Unit, checked: Boolean) =
    renderIn(composer) { SettingRow(title, subtitle, checked, onCheckedChange) }
