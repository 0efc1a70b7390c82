package com.cyrovio.uikit.setting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.AppModule
import theme.ThemeManager
import java.io.File

/**
 * The settings screens under the names the activities' compiled content lambdas call
 * (SettingsScreenLambda, SettingSectionLambda): each hands on to the screen of SettingItem.kt.
 */
object SettingItem {
    @JvmStatic
    @Composable
    fun MsgNoticeScreen(onBack: () -> Unit) = NewMsgNotifyScreen(onBack)

    @JvmStatic
    @Composable
    fun SettingScreen(onBack: () -> Unit) = GeneralSettingsScreen(onBack)

    @JvmStatic
    @Composable
    fun WKAboutScreen(onBack: () -> Unit) = com.cyrovio.uikit.setting.WKAboutScreen(onBack)

    @JvmStatic
    @Composable
    fun WKFontSizeScreen(onBack: () -> Unit) = FontSizeScreen(onBack)

    @JvmStatic
    @Composable
    fun WKLanguageScreen(onBack: () -> Unit) = LanguageScreen(onBack)

    @JvmStatic
    @Composable
    fun WKThemeScreen(onBack: () -> Unit) = ThemeScreen(onBack)

    /** A titled row with the arrow that runs [onClick] on a tap (SettingArrowItem). */
    @JvmStatic
    @Composable
    fun SettingClickItem(title: String, onClick: () -> Unit) = SettingArrowItem(title, onClick)

    /** A font size preview chip, drawn at the given scale. */
    @JvmStatic
    @Composable
    fun SettingOptionItem(text: String, selected: Boolean, scale: Float) = FontScaleChip(text, selected, scale)

    @JvmStatic
    @Composable
    fun AppModulesScreen(
        modules: List<AppModule>,
        onToggle: (AppModule) -> Unit,
        onSave: () -> Unit,
        onBack: () -> Unit,
    ) = FeatureModulesScreen(modules, onToggle, onSave, onBack)

    @JvmStatic
    @Composable
    fun ErrorLogsScreen(logs: List<File>, onItem: (File) -> Unit, onBack: () -> Unit) =
        com.cyrovio.uikit.setting.ErrorLogsScreen(logs, onItem, onBack)

    /**
     * The two argument-free composables of SettingItem.kt, as the shared lambda ComposeLambdaFunction
     * (kinds 22 and 23) draws them in a composer handed over by hand: Content the section divider,
     * Preview the row divider.
     */
    @JvmStatic
    fun Content(composer: Composer?, changed: Int) = composeIn(composer) { SettingDivider() }

    @JvmStatic
    fun Preview(composer: Composer?, changed: Int) = composeIn(composer) { SettingItemDivider() }

    /**
     * A settings row with its arrow (SettingArrowItem), as the shared button switcher draws it
     * (ScreenSwitcher event 3); a tap runs [onClick] only while [enabled].
     */
    @JvmStatic
    fun settingActionRow(text: String, enabled: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int) =
        composeIn(composer) { SettingArrowItem(text) { if (enabled) onClick() } }

    /**
     * The full-width button at the foot of a settings page (ScreenSwitcher event 4), inert while
     * not [enabled].
     */
    @JvmStatic
    fun settingActionButton(text: String, enabled: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int) =
        composeIn(composer) {
            androidx.compose.material3.Button(
                onClick = { onClick() },
                enabled = enabled,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                androidx.compose.material3.Text(text)
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun composeIn(composer: Composer?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
    }
}

@Composable
fun WKThemeScreen(onNavigateBack: () -> Unit) = ThemeScreen(onNavigateBack)

@Composable
fun WKLanguageScreen(onNavigateBack: () -> Unit) = LanguageScreen(onNavigateBack)

@Composable
fun WKFontSizeScreen(onNavigateBack: () -> Unit) = FontSizeScreen(onNavigateBack)

/**
 * The theme screen's choice: the default mark follows the system, else the dark switch picks
 * "dark" or "light". Stored as "wk_theme_pref", which TSApplication and ThemeScreen read back, and
 * applied at once.
 */
internal fun saveThemeChoice(followSystem: Boolean, dark: Boolean) {
    val mode = if (followSystem) "default" else if (dark) "dark" else "light"
    AppConfigStore.getInstance().putString("wk_theme_pref", mode)
    ThemeManager.applyTheme(mode)
}

/** The font size screen's level 0..4 as the scale AppConfig.getFontScale() reads back. */
internal fun saveFontScaleLevel(level: Int) {
    AppConfigStore.getInstance().prefs.edit().putFloat("wk_font_scale", level * 0.125f + 0.875f).apply()
}
