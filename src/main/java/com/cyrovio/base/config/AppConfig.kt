package com.cyrovio.base.config

import app.chat.callback.ForwardSessionHolder
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.base.entity.WKAPPConfig
import com.google.gson.Gson
import java.io.File
import java.util.UUID

/**
 * The session and the server addresses.
 *
 * The signed-in user (token, uid, name, settings) is kept as JSON in [AppConfigStore]; the API
 * roots are set once at start-up by TSApplication from the preference "api_base_url".
 */
object AppConfig {
    private const val KEY_USER_INFO = "wk_user_info"
    private const val KEY_APP_CONFIG = "wk_app_config"
    private const val KEY_DEVICE_ID = "wk_device_id"
    private const val KEY_FONT_SCALE = "wk_font_scale"
    private const val KEY_KEYBOARD_HEIGHT = "wk_keyboard_height"

    private val gson = Gson()

    @Volatile
    private var userInfo: UserInfoEntity? = null

    @Volatile
    private var appConfig: WKAPPConfig? = null

    // The API root under the names callers read it by. They are written only through baseAPI.
    @JvmField var apiBaseUrl: String = ""
    @JvmField var baseUrl: String = ""
    @JvmField var apiUrl: String = ""

    // The web-page root under the names callers read it by. They are written only through
    // baseWebAPI.
    @JvmField var webBaseUrl: String = ""
    @JvmField var webUrl: String = ""
    @JvmField var g: String = ""

    /**
     * "<base>/v1/". Setting it sets every other name of the API root.
     */
    @JvmStatic
    var baseAPI: String = ""
        set(value) {
            field = value
            apiBaseUrl = value
            baseUrl = value
            apiUrl = value
        }

    /**
     * "<base>/web/". Setting it sets every other name of the web root.
     */
    @JvmStatic
    var baseWebAPI: String = ""
        set(value) {
            field = value
            webBaseUrl = value
            webUrl = value
            g = value
        }

    // ---- the signed-in user ----

    /**
     * The stored user, or an empty one when nobody is signed in. The same object is returned until
     * the next saveUserInfo, so a field set on it is seen by later readers.
     */
    @JvmStatic
    fun getUserInfo(): UserInfoEntity {
        var info = userInfo
        if (info == null) {
            synchronized(this) {
                info = userInfo
                if (info == null) {
                    val json = AppConfigStore.getInstance().readString(KEY_USER_INFO)
                    info = if (json.isEmpty()) null else try {
                        gson.fromJson(json, UserInfoEntity::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (info == null) info = UserInfoEntity()
                    userInfo = info
                }
            }
        }
        return info!!
    }

    @JvmStatic
    fun userInfo(): UserInfoEntity = getUserInfo()

    @JvmStatic
    fun currentUser(): UserInfoEntity = getUserInfo()

    /**
     * The user entity; callers read lock_after_minute from it.
     */
    @JvmStatic
    fun getInstance(): UserInfoEntity = getUserInfo()

    /**
     * The user entity; callers read its setting from it.
     */
    @JvmStatic
    fun getConfig(): UserInfoEntity = getUserInfo()

    /**
     * Stores the user (token included) for later sessions. A null clears it, which signs out.
     */
    @JvmStatic
    fun saveUserInfo(info: UserInfoEntity?) {
        val signedIn: Boolean
        synchronized(this) {
            // A token other than the stored one is a sign-in.
            signedIn = info != null && !info.token.isNullOrEmpty() && info.token != getUserInfo().token
            userInfo = info
            AppConfigStore.getInstance().putString(KEY_USER_INFO, if (info == null) "" else gson.toJson(info))
        }
        if (signedIn) {
            ForwardSessionHolder.instance.onSignedIn()
        }
    }

    @JvmStatic
    fun saveUserName(name: String?) {
        val info = getUserInfo()
        info.name = name
        saveUserInfo(info)
    }

    @JvmStatic
    fun getToken(): String = getUserInfo().token ?: ""

    @JvmStatic
    fun getUid(): String = getUserInfo().uid ?: ""

    @JvmStatic
    fun uid(): String = getUid()

    @JvmStatic
    fun loginUid(): String = getUid()

    @JvmStatic
    fun getLoginUid(): String = getUid()

    @JvmStatic
    fun currentUid(): String = getUid()

    @JvmStatic
    fun currentUserId(): String = getUid()

    @JvmStatic
    fun getName(): String? = getUserInfo().name

    @JvmStatic
    fun getUserName(): String? = getUserInfo().name

    @JvmStatic
    fun getDisplayName(): String? = getUserInfo().name

    /**
     * The user's short number, the id shown to others.
     */
    @JvmStatic
    fun getLuckyId(): String? = getUserInfo().short_no

    /**
     * Prefix of the keys that belong to the signed-in account.
     */
    @JvmStatic
    fun getKeyPrefix(): String = getUid()

    /**
     * Appended to a chat password before it is hashed: the uid, as the local check does.
     */
    @JvmStatic
    fun getSalt(): String = getUid()

    // ---- app config from the server ----

    @JvmStatic
    fun getAppConfig(): WKAPPConfig {
        var config = appConfig
        if (config == null) {
            val json = AppConfigStore.getInstance().readString(KEY_APP_CONFIG)
            config = if (json.isEmpty()) null else try {
                gson.fromJson(json, WKAPPConfig::class.java)
            } catch (e: Exception) {
                null
            }
            if (config == null) config = WKAPPConfig()
            appConfig = config
        }
        return config
    }

    @JvmStatic
    fun saveAppConfig(config: WKAPPConfig?) {
        appConfig = config
        AppConfigStore.getInstance().putString(KEY_APP_CONFIG, if (config == null) "" else gson.toJson(config))
    }

    @JvmStatic
    fun get(): WKAPPConfig = getAppConfig()

    @JvmStatic
    fun settings(): WKAPPConfig = getAppConfig()

    @JvmStatic
    fun getAppModule(): WKAPPConfig = getAppConfig()

    // ---- device and display ----

    /**
     * A random id made on first use and kept for the install.
     */
    @JvmStatic
    fun getDeviceId(): String {
        val store = AppConfigStore.getInstance()
        var id = store.readString(KEY_DEVICE_ID)
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            store.putString(KEY_DEVICE_ID, id)
        }
        return id
    }

    /**
     * The chosen font scale; 1.0 until one is chosen.
     */
    @JvmStatic
    fun getFontScale(): Float {
        val scale = AppConfigStore.getInstance().prefs.getFloat(KEY_FONT_SCALE, 1.0f)
        return if (scale > 0f) scale else 1.0f
    }

    @JvmStatic
    @get:JvmName("fontScaleValue")
    val fontScale: Float
        get() = getFontScale()

    /**
     * The last keyboard height in px; 0 until the keyboard has been seen.
     */
    @JvmStatic
    fun getKeyboardHeight(): Int = AppConfigStore.getInstance().getInt(KEY_KEYBOARD_HEIGHT)

    // ---- URLs ----

    /**
     * A full URL as is; a server path is put under the API root. Empty gives "".
     */
    @JvmStatic
    fun getShowUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) return url
        return baseAPI + url.removePrefix("/")
    }

    @JvmStatic
    fun resolveUrl(url: String?): String = getShowUrl(url)

    @JvmStatic
    fun getFullUrl(url: String?): String = getShowUrl(url)

    /**
     * A local file path as is; anything else as a URL under the API root.
     */
    @JvmStatic
    fun resolveImagePath(url: String?): String {
        if (!url.isNullOrEmpty() && url.startsWith("/") && File(url).exists()) return url
        return getShowUrl(url)
    }

    @JvmStatic
    fun avatarUrl(uid: String?): String = baseAPI + "users/" + uid + "/avatar"

    @JvmStatic
    fun getAvatarUrl(uid: String?): String = avatarUrl(uid)

    // ---- local folders, each ending with "/" ----

    @JvmStatic
    val imageDir: String
        get() = dir("wkImages")

    @JvmStatic
    val cacheDir: String
        get() = dir("wkVoice")

    @JvmStatic
    val avatarCacheDir: String
        get() = dir("wkAvatars")

    @JvmStatic
    val chatBgDir: String
        get() = dir("wkChatBg")

    /**
     * File-name prefix of a saved chat background.
     */
    @JvmStatic
    fun filePrefix(): String = "chat_bg"

    private fun dir(name: String): String {
        val context = AppConfigStore.appContext()
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        val folder = File(root, name)
        if (!folder.exists()) folder.mkdirs()
        return folder.absolutePath + "/"
    }

}
