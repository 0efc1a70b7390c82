@file:JvmName("ChatUiScreensKt")
@file:JvmMultifileClass

package com.cyrovio.advanced.ui

import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.renderIn

/*
 * Compiled-form calls of ChatUiScreensKt.kt whose argument order differs from the composables, as the
 * Java content lambdas make them: (changed, composer, arguments...). Add further calls in files
 * with the same two file annotations.
 */

/** A titled switch card: (changed, composer, title, subtitle, onCheckedChange, checked). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SettingRow(changed: Int, composer: Composer, title: String, subtitle: String, onCheckedChange: (Boolean) -> Unit, checked: Boolean) =
    renderIn(composer) { SettingRow(title, subtitle, checked, onCheckedChange) }

/** The chat background's URL for a channel (chatBgUrl) under the name the channel refresh listener calls. */
fun getChatBgUrl(channelID: String, channelType: Byte): String = chatBgUrl(channelID, channelType)

/** The preview of a chat background (PreviewChatBgScreen) as the preview's content lambda calls it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChatBgPreview(params: PreviewChatBgParams, onBack: () -> Unit, composer: Composer, changed: Int) =
    renderIn(composer) { PreviewChatBgScreen(params, onBack) }
