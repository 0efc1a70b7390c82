package com.cyrovio.uikit.setting

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.AppModule
import com.cyrovio.base.ui.components.l8.AppSwitch
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.droid.R
import com.cyrovio.login.ui.LoginUiLambda
import usersettings.SettingStore
import java.io.File
import kotlin.math.roundToInt
import app.theme.AppTheme
import tokens.AppSizes
import tokens.Corners
import tokens.Dimens
import tokens.FontSizes
import tokens.Strokes

// ==================== 公共组件 ====================

@Composable
fun SettingDivider() {
    // The start inset of spaceLg matches the rows' horizontal padding, so the line begins under
    // the row text.
    HorizontalDivider(
        modifier = Modifier.padding(start = Dimens.spaceLg),
        thickness = Strokes.hairline,
        color = AppTheme.colors.divider
    )
}

@Composable
fun SettingItemDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(start = Dimens.spaceLg),
        thickness = Strokes.hairline,
        color = AppTheme.colors.divider
    )
}

@Composable
fun SettingRow(
    title: String,
    showRedDot: Boolean = false,
    onClick: () -> Unit
) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = Dimens.spaceLg, vertical = Dimens.spaceLg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = colors.textPrimary,
            fontSize = FontSizes.body
        )
        // The spacer keeps the dot from touching the chevron. Without the dot, the chevron sits
        // directly after the title.
        if (showRedDot) {
            Box(
                modifier = Modifier
                    .size(Dimens.spaceSm)
                    .clip(CircleShape)
                    .background(colors.badge)
            )
            Spacer(Modifier.size(Dimens.spaceSm))
        }
        Icon(
            modifier = Modifier.size(AppSizes.icon),
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = colors.textTertiary
        )
    }
}

@Composable
fun SettingArrowItem(title: String, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.spaceLg, vertical = Dimens.spaceLg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = colors.textPrimary,
            fontSize = FontSizes.body
        )
        Icon(
            modifier = Modifier.size(AppSizes.icon),
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = colors.textTertiary
        )
    }
}

@Composable
fun SettingSwitchItem(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spaceLg, vertical = Dimens.spaceSm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, Modifier.weight(1f), colors.textPrimary, fontSize = FontSizes.body, fontWeight = FontWeight.Normal)
        // The switch is the only interactive part of this row. The row itself has no click
        // handler.
        AppSwitch(checked, onCheckedChange, null, false)
    }
}

/**
 * 字号预览块，按缩放比例显示文字
 */
@Composable
fun FontScaleChip(text: String, selected: Boolean, scale: Float) {
    val colors = AppTheme.colors
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Corners.sm))
            .background(if (selected) colors.accent else colors.bgSecondary)
            .padding(horizontal = Dimens.spaceMd, vertical = Dimens.spaceSm)
    ) {
        Text(
            text = text,
            color = if (selected) colors.onAccent else colors.textPrimary,
            fontSize = (16 * scale).sp
        )
    }
}

/**
 * 带选中标记的行
 * @param title 标题
 * @param isSelected 是否选中
 * @param onClick 点击回调
 */
@Composable
fun SelectedMarkRow(title: String, isSelected: Boolean, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(Dimens.spaceLg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, Modifier.weight(1f), colors.textPrimary, fontSize = FontSizes.body)
        if (isSelected) {
            // This is drawn only for the selected row, so unselected rows leave the trailing space
            // empty.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "已选",
                tint = colors.accent,
                modifier = Modifier.size(AppSizes.icon)
            )
        }
    }
}

/**
 * 带选中标记的行
 * @param title 标题
 * @param isSelected 是否选中
 * @param onClick 点击回调
 */
@Composable
fun SelectedMarkItem(title: String, isSelected: Boolean, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(Dimens.spaceLg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, Modifier.weight(1f), colors.textPrimary, fontSize = FontSizes.body)
        if (isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "已选",
                tint = colors.accent,
                modifier = Modifier.size(AppSizes.icon)
            )
        }
    }
}

// ==================== 新消息通知 ====================

@Composable
fun NewMsgNotifyScreen(onBack: () -> Unit) {
    val colors = AppTheme.colors

    // 从AppConfig读取设置
    val settings = remember { AppConfig.getUserInfo().setting }
    // A switch starts on only when its field equals 1. Any other value, or null settings, starts
    // it off.
    var newMsgNotice by remember { mutableStateOf(settings?.new_msg_notice == 1) }
    var voiceOn by remember { mutableStateOf(settings?.voice_on == 1) }
    var shockOn by remember { mutableStateOf(settings?.shock_on == 1) }
    var showMsgDetail by remember { mutableStateOf(settings?.msg_show_detail == 1) }

    PageScaffold(
        title = "新消息通知",
        onBack = onBack,
        containerColor = colors.bg
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            SettingSwitchItem("新消息通知", newMsgNotice) { newMsgNotice = it; SettingStore.saveInt("new_msg_notice", if (it) 1 else 0, null) }
            SettingDivider()
            SettingSwitchItem("声音", voiceOn) { voiceOn = it; SettingStore.saveInt("voice_on", if (it) 1 else 0, null) }
            SettingDivider()
            SettingSwitchItem("震动", shockOn) { shockOn = it; SettingStore.saveInt("shock_on", if (it) 1 else 0, null) }
            SettingDivider()
            SettingSwitchItem("消息详情", showMsgDetail) { showMsgDetail = it; SettingStore.saveInt("msg_show_detail", if (it) 1 else 0, null) }
        }
    }
}

// ==================== 通用 ====================

@Composable
fun GeneralSettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    val items = listOf(
        SettingItem2(WKThemeComposeActivity::class.java,"深色模式"),
        SettingItem2(WKLanguageComposeActivity::class.java,"语言"),
        SettingItem2(WKFontSizeComposeActivity::class.java,"字体大小"),
        SettingItem2(WKAboutComposeActivity::class.java,"关于"),
        SettingItem2(ErrorLogsComposeActivity::class.java,"错误日志")
    )
    PageScaffold(
        title = "通用",
        onBack = onBack,
        containerColor = colors.bg
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            items(items.size) { index ->
                val item = items[index]
                // Each row starts the Activity class stored in its entry, so the list order here
                // is the order on screen.
                SettingRow(title = item.label, showRedDot = false) {
                    context.startActivity(
                        Intent(context, item.target)
                    )
                }
                SettingItemDivider()
            }
            // Under the rows, the sign-out button (LoginUiLambda's last kind: a confirm, then the logout).
            item {
                Spacer(Modifier.height(Dimens.spaceLg))
                LoginUiLambda(6, context, colors).invoke(this, currentComposer, 0)
            }
        }
    }
}

// ==================== 关于 ====================

@Composable
fun WKAboutScreen(onBack: () -> Unit) {
    val colors = AppTheme.colors
    val context = LocalContext.current
    val appName = remember { context.getString(R.string.app_name) }
    val version = remember {
        val packageManager = context.packageManager
        var info: PackageInfo? = null
        try {
            info = packageManager.getPackageInfo(context.packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) {
        }
        // The version text is empty if the package lookup throws NameNotFoundException.
        if (info != null) info.versionName else ""
    }
    // Starts false and is set true by the effect after the first composition. The version line
    // therefore appears one frame after the app name.
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        visible.value = true
    }

    PageScaffold(
        title = "关于$appName",
        onBack = onBack,
        containerColor = colors.bg
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(Dimens.spaceMd),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = appName, color = colors.textPrimary, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(Dimens.spaceMd))
            if (visible.value) {
                Text(
                    text = "${appName} V${version}",
                    color = colors.textPrimary,
                    fontSize = FontSizes.body
                )
            }
        }
    }
}

// ==================== 错误日志 ====================

@Composable
fun ErrorLogsScreen(
    files: List<File>,
    onItem: (File) -> Unit,
    onBack: () -> Unit
) {
    val colors = AppTheme.colors
    PageScaffold(
        title = "错误日志",
        onBack = onBack,
        containerColor = colors.bgSecondary
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // Each file appears as one row, in the order given, titled by its file name.
            items(files) { file ->
                SettingArrowItem(title = file.name, onClick = { onItem(file) })
                SettingItemDivider()
            }
        }
    }
}

// ==================== 功能模块 ====================

/**
 * 功能模块管理屏幕
 * 展示和管理功能模块的启用/禁用状态
 */
@Composable
fun FeatureModulesScreen(
    modules: List<AppModule>,
    onToggle: (AppModule) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit
) {
    val colors = AppTheme.colors

    PageScaffold(
        title = "功能模块",
        onBack = onBack,
        actions = {
            IconButton(onClick = onSave) {
                // Saving happens only here. Toggling a module only reports the change through
                // onToggle.
                Icon(Icons.Default.Check, "保存", tint = colors.textPrimary)
            }
        },
        containerColor = colors.bg
    ) { padding ->
        LazyColumn(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = Dimens.spaceLg),
            contentPadding = PaddingValues(vertical = Dimens.spaceLg),
            verticalArrangement = Arrangement.spacedBy(Dimens.spaceLg)
        ) {
            // 模块列表
            itemsIndexed(modules) { _, module ->
                ModuleItem(
                    module = module,
                    onClick = { onToggle(module) }
                )
            }
        }
    }
}

/**
 * 功能模块项
 * @param module 模块信息
 * @param onClick 点击回调
 */
@Composable
fun ModuleItem(
    module: AppModule,
    onClick: () -> Unit
) {
    val colors = AppTheme.colors
    // Only status 1 counts as enabled. Any other status makes the row unclickable and the checkbox
    // disabled and dimmed.
    val isEnabled = module.status == 1

    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(horizontal = Dimens.spaceLg, vertical = Dimens.spaceMd),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            // A null name renders as an empty title rather than failing.
            Text(
                text = module.name ?: "",
                color = if (isEnabled) colors.textPrimary else colors.textTertiary,
                fontSize = FontSizes.body
            )
            // The description and its spacer appear only when desc is non-null and non-empty.
            module.desc?.let { desc ->
                if (desc.isNotEmpty()) {
                    Spacer(Modifier.height(Dimens.spaceXs))
                    Text(text = desc, color = colors.textTertiary, fontSize = FontSizes.small)
                }
            }
        }
        Spacer(Modifier.size(Dimens.spaceSm))
        // A null onCheckedChange makes the checkbox display-only. Toggling happens only through
        // the row's click.
        Checkbox(
            checked = module.checked,
            onCheckedChange = null,
            enabled = isEnabled,
            colors = CheckboxDefaults.colors(
                checkedColor = colors.accent,
                uncheckedColor = colors.border,
                checkmarkColor = colors.onAccent
            )
        )
    }
}

// ==================== 字体大小 ====================

@Composable
fun FontSizeScreen(onBack: () -> Unit) {
    val colors = AppTheme.colors
    // 把保存的缩放比例换算为 0..4 档
    val initialLevel = remember {
        val scale = AppConfig.getFontScale()
        // Maps the saved scale to a slider level with scale = 0.875 + 0.125 × level. For example,
        // 1.125 gives (1.125 − 0.875) / 0.125 = 2. Results are clamped to 0..4. Any scale of 0.5
        // or below, such as an unset 0, starts at level 1, which is scale 1.0.
        if (scale > 0.5f) ((scale - 0.875f) / 0.125f).roundToInt().coerceIn(0, 4) else 1
    }
    val levelState = remember { mutableFloatStateOf(initialLevel.toFloat()) }
    // Rounding keeps the preview on a whole level even when the slider reports a fractional float.
    val level = levelState.floatValue.roundToInt()

    PageScaffold(
        title = "字体大小",
        onBack = onBack,
        actions = {
            TextButton(onClick = { saveFontScaleLevel(level); onBack() }) {
                Text("完成", color = colors.textPrimary)
            }
        },
        containerColor = colors.bg
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(Dimens.spaceLg)) {
            // This is the inverse of the mapping above. Levels 0..4 give scales of 0.875, 1.0,
            // 1.125, 1.25 and 1.375.
            FontScaleChip(text = "字体大小", selected = true, scale = level * 0.125f + 0.875f)
            Spacer(Modifier.height(Dimens.spaceMd))
            // With steps = 3 over 0..4, the slider has five stops, at 0, 1, 2, 3 and 4, which
            // match the five levels.
            Slider(
                value = levelState.floatValue,
                onValueChange = { levelState.floatValue = it },
                valueRange = 0f..4f,
                steps = 3
            )
        }
    }
}

// ==================== 深色模式 ====================

@Composable
fun ThemeScreen(onBack: () -> Unit) {
    val colors = AppTheme.colors
    val themePreferenceKey = "wk_theme_pref"

    val currentTheme = remember {
        // Falls back to "default" when no theme has been saved.
        AppConfigStore.getInstance().prefs.getString(themePreferenceKey, "default")
    }

    // 默认模式状态
    var defaultThemeSelected by remember { mutableStateOf(currentTheme != "dark" && currentTheme != "light") }
    // 深色模式状态
    var darkThemeEnabled by remember { mutableStateOf(currentTheme == "dark") }

    PageScaffold(
        title = "深色模式",
        onBack = onBack,
        actions = {
            TextButton(onClick = { saveThemeChoice(defaultThemeSelected, darkThemeEnabled); onBack() }) {
                Text("完成", color = colors.textPrimary)
            }
        },
        containerColor = colors.bg
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // 默认模式
            SelectedMarkRow(
                title = "默认模式",
                isSelected = defaultThemeSelected,
                onClick = { defaultThemeSelected = true }
            )
            SettingDivider()
            // Changing the dark switch always clears the default mark. Tapping the default row
            // sets the mark again but leaves the switch as it is.
            SettingSwitchItem("深色模式", darkThemeEnabled) { enabled ->
                darkThemeEnabled = enabled
                defaultThemeSelected = false
            }
        }
    }
}

// ==================== 语言 ====================

@Composable
fun LanguageScreen(onBack: () -> Unit) {
    val colors = AppTheme.colors
    // 读取保存的语言类型
    var selectedLanguage by remember {
        // A missing key reads as 0, which matches the follow-system option.
        val saved = AppConfigStore.getInstance().prefs.getInt("save_language", 0)
        // A saved value is kept as the selection even when no option uses it. In that case no row
        // shows a check mark.
        if (saved != 2 && saved != 3 && saved != 0) {
            Log.e("MultiLanguageUtil", "getLanguageType$saved")
        }
        mutableIntStateOf(saved)
    }

    val languageOptions = listOf(
        Pair(0, "跟随系统"),
        Pair(2, "简体中文"),
        Pair(1, "English")
    )

    PageScaffold(
        title = "语言",
        onBack = onBack,
        actions = {
            TextButton(onClick = { saveLanguageChoice(selectedLanguage); onBack() }) {
                Text("完成", color = colors.textPrimary)
            }
        },
        containerColor = colors.bg
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            languageOptions.forEachIndexed { index, (langCode, langName) ->
                SelectedMarkItem(
                    title = langName,
                    isSelected = selectedLanguage == langCode,
                    onClick = { selectedLanguage = langCode }
                )
                // Dividers go only between rows, so none is drawn after the last option.
                if (index < languageOptions.size - 1) {
                    SettingDivider()
                }
            }
        }
    }
}
