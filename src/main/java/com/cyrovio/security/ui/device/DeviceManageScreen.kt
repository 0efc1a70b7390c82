/*
 * Draws the login device management page as one scrolling list: a header with the login protection
 * switch, its hint and a section label, then one tappable row per device. The screen keeps no
 * state of its own. The switch shows lockEnabled and reports each flip through onToggleLock, so it
 * moves only once the caller passes the new value back. A tap on a row hands that device to
 * onDelete. Devices appear in the order the list gives them.
 */
package com.cyrovio.security.ui.device

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import com.cyrovio.base.ui.components.l8.AppSwitch
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.security.entity.DeviceEntity
import tokens.Dimens
import tokens.FontSizes
import tokens.Strokes

/**
 * 登录设备管理: the device lock switch (a new device must verify the phone number), then the devices
 * the account logged in from, newest first; tapping one asks to delete it.
 */
@Composable
fun DeviceManageScreen(
    lockEnabled: Boolean,
    devices: List<DeviceEntity>,
    onToggleLock: (Boolean) -> Unit,
    onDelete: (DeviceEntity) -> Unit,
    onBack: () -> Unit,
) {
    val colors = AppTheme.colors
    // The padding that PageScaffold hands in is applied to the list, so the list starts where that
    // padding ends.
    PageScaffold(title = "登录设备管理", onBack = onBack, containerColor = colors.bg) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The header is a single list item, so it scrolls away with the devices rather than
            // staying pinned.
            item {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = Dimens.spaceLg, vertical = Dimens.spaceSm),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("登录保护", Modifier.weight(1f), colors.textPrimary, fontSize = FontSizes.body)
                    AppSwitch(lockEnabled, onToggleLock, null, false)
                }
                Text(
                    "开启后，在新设备登录需要验证手机号",
                    Modifier.padding(horizontal = Dimens.spaceLg, vertical = Dimens.spaceSm),
                    colors.textTertiary,
                    fontSize = FontSizes.small,
                )
                Text(
                    "最近登录的设备",
                    Modifier.padding(horizontal = Dimens.spaceLg, vertical = Dimens.spaceSm),
                    colors.textSecondary,
                    fontSize = FontSizes.small,
                )
            }
            // Keying rows by device_id keeps each row tied to its device when the list changes;
            // two devices with the same id make LazyColumn throw.
            items(devices, key = { it.device_id }) { device ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onDelete(device) }
                        .padding(horizontal = Dimens.spaceLg, vertical = Dimens.spaceMd),
                ) {
                    // Only self == 1 adds the suffix: a device named "X" shows as "X（本机）", any
                    // other value shows the bare name.
                    val name = if (device.self == 1) "${device.device_name}（本机）" else device.device_name
                    Text(name, color = colors.textPrimary, fontSize = FontSizes.body)
                    // With no model, the row has two lines instead of three.
                    if (!device.device_model.isNullOrEmpty()) {
                        Text(device.device_model, color = colors.textTertiary, fontSize = FontSizes.small)
                    }
                    Text("上次登录:${device.last_login}", color = colors.textTertiary, fontSize = FontSizes.small)
                }
                // The divider sits inside each item, so one also follows the last device.
                HorizontalDivider(Modifier.padding(start = Dimens.spaceLg), Strokes.hairline, colors.divider)
            }
        }
    }
}
