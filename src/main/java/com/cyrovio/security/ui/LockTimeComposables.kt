/*
 * Lets the user pick how long after leaving the app it locks, and offers to close the password
 * lock. LockTimeSetting reads lock_after_minute from AppConfig into local state and shows it
 * through drawLabelRow. It opens a bottom sheet listing lockTimeOptions, where a pick writes the
 * minutes to AppConfig and to the state, then hides the sheet. A second row opens a confirm dialog
 * whose OK hides it and calls onBack. SettingDivider draws the thin separator used here and in the
 * blacklist list.
 */
@file:JvmName("LockTimeComposables")

package com.cyrovio.security.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.drawInsetScaffold
import com.cyrovio.droid.R
import dimens.DialogCornerRadius
import dimens.DividerThickness
import dimens.IconSizeSmall
import dimens.RowMinHeight
import dimens.SpacingSmall
import dimens.TextSizeNormal
import theme.themeColors

/**
 * Pairs of minutes and label resource in ascending order, and the sheet lists them in this same
 * order.
 */
val lockTimeOptions =
    listOf(
        0 to R.string.now,
        1 to R.string.leaving_1,
        5 to R.string.leaving_5,
        30 to R.string.leaving_30,
        60 to R.string.leaving_60,
    )

@Composable
fun SettingDivider(color: Color) {
    HorizontalDivider(thickness = DividerThickness.thin, color = color)
}

/** [SettingDivider] in compiled form, in the packed [color], as the Java content lambdas call it. */
fun drawLockIcon(color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
    com.cyrovio.base.ui.components.l8.renderIn(composer) { SettingDivider(Color(color.toULong())) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LockTimeSetting(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = themeColors()

    // remember seeds this from AppConfig only once. A change made to the setting elsewhere is not
    // seen here until this composable leaves composition and enters it again.
    var lockAfterMinute by remember { mutableIntStateOf(AppConfig.getInstance().lock_after_minute) }
    var showPwdSheet by remember { mutableStateOf(false) }
    var showPwdDialog by remember { mutableStateOf(false) }
    // A stored value that is not in lockTimeOptions, say 10, finds no match, so the row shows the
    // R.string.now label. The state still holds 10, and no sheet entry is highlighted.
    val currentLabel = lockTimeOptions.find { it.first == lockAfterMinute }?.second ?: R.string.now

    drawInsetScaffold(
        color = colors.background,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // 当前值：离开多久自动锁定
            drawLabelRow(
                title = context.getString(R.string.leave_after),
                subtitle = context.getString(currentLabel),
                onClick = { showPwdSheet = true },
            )
            SettingDivider(colors.textSecondary)
            // The empty subtitle makes drawLabelRow skip the value text and its spacer, so this
            // row shows only its title and icon.
            drawLabelRow(
                title = context.getString(R.string.close_pwd_lock),
                subtitle = "",
                onClick = { showPwdDialog = true },
            )
        }
    }

    // 底部弹出设置菜单
    if (showPwdSheet) {
        ModalBottomSheet(
            onDismissRequest = { showPwdSheet = false },
            containerColor = colors.surface,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Each option is drawn in textPrimary when it equals the current minutes and in
                // textSecondary otherwise, so only color marks the selection.
                lockTimeOptions.forEach { (value, labelRes) ->
                    Text(
                        text = stringResource(labelRes),
                        color = if (lockAfterMinute == value) colors.textPrimary else colors.textSecondary,
                        fontSize = TextSizeNormal,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Persists the choice first, then updates the local state so the
                                // subtitle and highlight recompose at once. Without the second
                                // step the row would keep the old value, since AppConfig is read
                                // only on first composition.
                                AppConfig.getInstance().lock_after_minute = value
                                lockAfterMinute = value
                                showPwdSheet = false
                            }
                            .padding(SpacingSmall),
                    )
                }
            }
        }
    }

    // 密码锁确认弹窗
    if (showPwdDialog) {
        // Dismissing by an outside tap or by Cancel only hides the dialog. OK also calls onBack
        // after hiding it.
        AlertDialog(
            onDismissRequest = { showPwdDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showPwdDialog = false
                    onBack()
                }) {
                    Text(text = stringResource(android.R.string.ok), color = colors.textPrimary)
                }
            },
            dismissButton = {
                TextButton(onClick = { showPwdDialog = false }) {
                    Text(text = stringResource(android.R.string.cancel), color = colors.textSecondary)
                }
            },
            title = {
                Text(
                    text = stringResource(R.string.close_pwd_lock),
                    color = colors.textPrimary,
                )
            },
            text = {
                Text(
                    text = stringResource(R.string.lock_desc),
                    color = colors.textSecondary,
                )
            },
            shape = RoundedCornerShape(DialogCornerRadius),
            containerColor = colors.surface,
        )
    }

}

/**
 * Full-width clickable row at least RowMinHeight tall. weight(1f) gives the title all remaining
 * width, which pushes the optional subtitle and the trailing icon to the end.
 */
@Composable
fun drawLabelRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    val colors = themeColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = RowMinHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = colors.textPrimary, fontSize = TextSizeNormal, modifier = Modifier.weight(1f))

        if (subtitle.isNotEmpty()) {
            Text(text = subtitle, color = colors.textSecondary, fontSize = TextSizeNormal)
            Spacer(Modifier.size(SpacingSmall))
        }

        // The content description is null, so accessibility services announce nothing for this
        // icon. It is tinted with textSecondary.
        Icon(
            com.bumptech.glide.e_2.v(),
            null,
            modifier = Modifier.size(IconSizeSmall),
            tint = colors.textSecondary
        )
    }
}
