package locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.AppContextHolder
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The app language. The language screen stores its choice as the int "save_language" in the app's
 * preferences file ("wk_config", the AppConfigStore file): 0 follows the system, 1 is English,
 * 2 is Simplified Chinese.
 */
class LocaleManager {
    /** The application, set at start-up. */
    var contextRef: WeakReference<Context>? = null

    /** The application, once its base context is attached (during attachBaseContext it has none yet). */
    private fun context(): Context? = (contextRef?.get() ?: AppContextHolder.instance.contextOrNull())
        ?.takeIf { it !is ContextWrapper || it.baseContext != null }

    fun savedLanguage(): Int =
        context()?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)?.getInt(KEY_LANGUAGE, 0) ?: 0

    /** The locale the app shows. */
    fun currentLocale(): Locale = when (savedLanguage()) {
        1 -> Locale.ENGLISH
        2 -> Locale.SIMPLIFIED_CHINESE
        else -> systemLocale()
    }

    private fun systemLocale(): Locale {
        val config = Resources.getSystem().configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else @Suppress("DEPRECATION") config.locale
    }

    /** Puts the chosen locale into the application's resources and the default locale. */
    fun applyLocale() {
        val locale = currentLocale()
        Locale.setDefault(locale)
        val ctx = context() ?: return
        val resources = ctx.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** After the language changed on the language screen. */
    fun updateLocale() = applyLocale()

    /** Before API 24, where a configuration context cannot carry the locale. */
    fun updateLegacyLocale() = applyLocale()

    companion object {
        const val PREFS_NAME = "wk_config"
        const val KEY_LANGUAGE = "save_language"
    }
}

/** The one language manager, under the names its callers use (manager, helper, localeHelper). */
object LocaleHolder {
    @JvmField
    val manager = LocaleManager()

    @JvmStatic
    val helper: LocaleManager
        get() = manager

    @JvmStatic
    val localeHelper: LocaleManager
        get() = manager
}
