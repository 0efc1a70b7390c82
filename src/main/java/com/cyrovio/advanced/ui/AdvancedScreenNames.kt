package com.cyrovio.advanced.ui

import androidx.compose.runtime.Composable

/*
 * The advanced screens' parts under the names their callers use, each joined to the screen of
 * ChatUiScreensKt.kt that draws it.
 */

/** The message reminders of a chat (screenshot, revoke, join-group switches). */
@Composable
fun MsgRemindContent(channelID: String, channelType: Byte, onBack: () -> Unit) =
    RemindSettingScreen(channelID, channelType, onBack)

/** A reminder row: title, description and its switch; a flip reports the new value to [reset]. */
@Composable
fun RepeatedSwitchRow(title: String, desc: String, bool: Boolean, reset: (Boolean) -> Unit) =
    SettingRow(title = title, subtitle = desc, checked = bool, onCheckedChange = reset)

/** [saveChannelExtraFlag] with the Java rollback action the reminder switches pass. */
fun saveChannelExtraFlag(
    channelID: String,
    channelType: Byte,
    isGroup: Boolean,
    key: String,
    value: Boolean,
    onBack: ToggleClickAction,
) = saveChannelExtraFlag(channelID, channelType, isGroup, key, value) { onBack.invoke() }
