package androidx.media3.cast

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import app.AppContextHolder
import app.chat.util.MessageListener
import com.cyrovio.base.config.AppConfigStore
import theme.ThemeManager

/**
 * The app's answer to a settings dialog that the shrinker moved into this package, by [kind]:
 * 2, the dark-mode save tip (SettingsAction): on 确定 (button 1) the chosen night mode [value]
 * (AppCompatDelegate's MODE_NIGHT_YES, MODE_NIGHT_NO, else follow the system) is stored as
 * "wk_theme_pref", applied, and the app restarts into its launcher screen so every page takes it.
 */
class d_2(private val value: Int, private val kind: Int) : MessageListener {

    override fun onClick(index: Int) {
        when (kind) {
            2 -> {
                if (index != 1) return
                val mode = when (value) {
                    AppCompatDelegate.MODE_NIGHT_YES -> "dark"
                    AppCompatDelegate.MODE_NIGHT_NO -> "light"
                    else -> "default"
                }
                AppConfigStore.getInstance().putString("wk_theme_pref", mode)
                ThemeManager.applyTheme(mode)
                val context = AppContextHolder.instance.getContext()
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }
    }
}
