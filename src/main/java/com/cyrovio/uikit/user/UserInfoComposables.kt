/*
 * Builds the personal-info page from reusable setting rows and inset dividers, and provides the
 * launcher for the edit screen. MyInfoScreen reads the uid and the short-number editability flag
 * once from AppConfig, keeps name, short number and sex in remembered state, and reloads them
 * through loadMyInfo whenever refreshKey changes. Tapping the nickname row calls
 * startUpdateUserInfo with the current name; the sex and short-number rows do nothing on click.
 */
package com.cyrovio.uikit.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.PageScaffold
import app.theme.AppTheme
import mb.AppElevation
import mb.Dimens
import mb.FontSizes
import mb.IconSizes

@Composable
internal fun SettingRow(
    title: String,
    subtitle: String? = null,
    showArrow: Boolean = true,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
) {
    val cs = AppTheme.current()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take all remaining width, pushing trailing content, subtitle
        // and arrow to the right edge.
        Text(title, modifier = Modifier.weight(1f), color = cs.textPrimary, fontSize = FontSizes.body)
        // 右侧自定义内容优先于副标题显示
        if (trailing != null) {
            trailing()
            Spacer(Modifier.size(Dimens.spacingSmall))
        } else if (!subtitle.isNullOrEmpty()) {
            Text(subtitle, color = cs.textSecondary, fontSize = FontSizes.body)
            Spacer(Modifier.size(Dimens.spacingSmall))
        }
        if (showArrow) {
            Icon(
                imageVector = com.bumptech.glide.e_2.v(),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.small),
                tint = cs.textHint,
            )
        }
    }
}

// ---- 1. MyInfoScreen: 个人信息完整页面 ----

@Composable
internal fun MyInfoScreen(
    refreshKey: Int,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val cs = AppTheme.current()

    // 从 AppConfig 读取用户信息
    val uid = remember { AppConfig.getUid() }
    // Editable only when shortno_edit_off is 0 and short_status is not 1; remember without keys
    // computes this once while the screen stays in composition, so later config changes are not
    // seen until it is recreated.
    val shortNoEditable = remember {
        AppConfig.getAppModule().shortno_edit_off == 0 && AppConfig.getUserInfo().short_status != 1
    }
    val name = remember { mutableStateOf(AppConfig.getName() ?: "") }
    val shortNo = remember { mutableStateOf("") }
    // -1 marks the not-yet-loaded state; it falls into the else branch below and shows as
    // undisclosed until loadMyInfo sets 1 or 0.
    val sex = remember { mutableStateOf(-1) }

    // 刷新 UI
    LaunchedEffect(refreshKey) {
        name.value = AppConfig.getName() ?: ""
        loadMyInfo(uid, name, sex, shortNo)
    }

    PageScaffold(
        title = "个人信息",
        onBack = onBack,
        backgroundColor = cs.background,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            SettingRow(
                title = "昵称",
                subtitle = name.value,
                onClick = { startUpdateUserInfo(context, Const.UpdateUserInfoType.nickname, name.value) },
            )

            Divider()

            SettingRow(
                title = "性别",
                subtitle = when (sex.value) {
                    1 -> "男"
                    0 -> "女"
                    else -> "保密"
                },
                showArrow = false,
                onClick = {},
            )

            Divider()

            SettingRow(
                title = "L8号",
                subtitle = shortNo.value.ifEmpty { uid },
                showArrow = shortNoEditable,
                onClick = {},
            )
        }
    }
}

@Composable
internal fun Divider() {
    androidx.compose.material3.Divider(
        modifier = Modifier.padding(start = Dimens.spacingLarge),
        thickness = AppElevation.hairline,
        color = AppTheme.current().divider,
    )
}

fun startUpdateUserInfo(context: Context, type: Int, oldStr: String) {
    val intent = Intent(context, UpdateUserInfoComposeActivity::class.java)
    intent.putExtra("updateType", type)
    intent.putExtra("oldStr", oldStr)
    // As elsewhere, a non-Activity context needs a new task for startActivity to succeed.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
