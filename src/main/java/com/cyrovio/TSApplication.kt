/*
 * Sets up the application process. attachBaseContext wraps the base context in the saved locale,
 * and onCreate does all one-time wiring, but only when running as the main process. That wiring
 * fills the shared ConstantsHolder.endpoints registry with named handlers and category entries,
 * registers message content classes with WKIM, and maps integer item types to chat row providers
 * in MsgProviderHolder.manager. Optional blocks are gated on names looked up through
 * AppContextHolder.config. Several singletons get a WeakReference to this application, so they can
 * reach a context without keeping it alive. onConfigurationChanged later re-applies locale and
 * theme and recreates open activities when the UI mode changes.
 */
package com.cyrovio

import app.action.MultiActionHandler
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import androidx.compose.foundation.lazy.staggeredgrid.o_2
import androidx.compose.runtime.internal.StabilityInferred
import androidx.multidex.MultiDexApplication
import baccarat.BaccaratModule
import callbacks.IntCallback
import com.bumptech.glide.load.resource.bitmap.n_2
import com.google.android.gms.internal.measurement.l4_2
import com.cyrovio.advanced.msg.ScreenshotContent
import com.cyrovio.advanced.msg.ScreenshotProvider
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.msg.WKFileContent
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.base.msg.WKRedPacketOpenContent
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.live.im.ImEventHub
import com.cyrovio.scan.ScanComposables
import com.cyrovio.security.ui.SecurityCallback
import com.cyrovio.uikit.chat.msgmodel.WKCardContent
import com.cyrovio.uikit.chat.msgmodel.WKMultiForwardContent
import com.cyrovio.uikit.chat.provider.LoadingProvider
import com.cyrovio.uikit.chat.provider.WKCardProvider
import com.cyrovio.uikit.chat.provider.WKEmptyProvider
import com.cyrovio.uikit.chat.provider.WKImageProvider
import com.cyrovio.uikit.chat.provider.WKMultiForwardProvider
import com.cyrovio.uikit.chat.provider.WKNoRelationProvider
import com.cyrovio.uikit.chat.provider.WKPromptNewMsgProvider
import com.cyrovio.uikit.chat.provider.WKSensitiveWordsProvider
import com.cyrovio.uikit.chat.provider.WKSpanEmptyProvider
import com.cyrovio.uikit.chat.provider.WKTextProvider
import com.cyrovio.uikit.chat.provider.WKVoiceProvider
import com.cyrovio.uikit.enity.SensitiveWords
import com.cyrovio.wallet.ui.redpacket.WKRedPacketProvider
import app.sort.ConstantsHolder
import group.GroupCallbacks
import app.chat.menu.ChatMenuHandler
import json.JsonHolder
import app.chat.callback.ChatCallbacks
import app.chat.callback.ForwardSession
import app.chat.callback.ForwardSessionHolder
import kit.MenuCallbacks
import lifecycle.LifecycleCallback
import listener.IMListenerInitializer
import app.config.DefaultHolder
import locale.LocaleHolder
import module.AppContextHolder
import msgkit.MsgProviderHolder
import msgkit.ReactionEmoji
import app.jobs.ChannelManager2
import reaction.AdvancedCallbacks
import reaction.AdvancedCmdListener
import reaction.AdvancedHolder
import app.chat.util.SharedInstanceHolder
import theme.ThemeManager
import wallet.NewMsgListener
import redpacket.PaymentPasswordGate
import wallet.WalletCallbacks
import torrifen.provider.GroupManagerProvider
import java.lang.ref.WeakReference

/**
 * Extending MultiDexApplication lets the app load classes from more than one dex file on older
 * Android versions. Only the main-process branch of onCreate does setup; the ActivityTracker
 * registration at its end runs in every process.
 */
@StabilityInferred(parameters = 0)
class TSApplication : MultiDexApplication() {
    
    companion object {
        /** Compose's stability marker of this class; CrashHandler and PopupMenuAction read it. */
        @JvmField
        val stabilityParams: Int = 0

        init {
            SystemClock.uptimeMillis()
        }
    }
    
    /**
     * Runs before onCreate, so the contextRef that onCreate later gives LocaleHolder.manager is
     * not yet assigned when currentLocale or applyLocale is called here.
     */
    public override fun attachBaseContext(base: Context) {
        val localeManager = LocaleHolder.manager
        // On API 24 and up, the base configuration is copied before setLocale, so base's own
        // resources are not changed; createConfigurationContext returns a new context carrying
        // that locale. Older versions call applyLocale and pass base through unchanged.
        val contextForLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(localeManager.currentLocale())
            base.createConfigurationContext(configuration)
        } else {
            localeManager.applyLocale()
            base
        }
        // Handing the localized context to super makes it the application's base context, so
        // resources resolved through this application use the chosen locale.
        super.attachBaseContext(contextForLocale)
    }
    
    /**
     * Only reacts when the UI mode differs between the application's current configuration and
     * newConfig, for example when the system night-mode bits flip. A change that leaves uiMode
     * equal, such as a rotation, passes straight through after super.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        
        val context = applicationContext
        if (context != null) {
            val resources = context.resources
            if (resources != null && resources.configuration != null) {
                // The current uiMode is read from applicationContext's resources, which still
                // reflect the old configuration at this point.
                if (context.resources.configuration.uiMode != newConfig.uiMode) {
                    LocaleHolder.manager.applyLocale()
                    // Uses the same preference key and fallback "default" as onCreate, so a mode
                    // change re-applies whatever theme the user stored.
                    ThemeManager.applyTheme(AppConfigStore.getInstance().preferences.getString("wk_theme_pref", "default"))
                    
                    // 重建所有 Activity
                    val weakActivities = SharedInstanceHolder.activities as ArrayList<*>
                    // Every element is cast straight to Activity, so the list must hold Activity
                    // objects or nulls, not reference wrappers; any other element type throws
                    // ClassCastException here.
                    val size = weakActivities.size
                    var i = 0
                    while (i < size) {
                        val activity = weakActivities[i] as Activity?
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            // Finishing or destroyed activities are skipped, since they are
                            // already on their way out. Each remaining activity is rebuilt so it
                            // picks up the new theme and locale.
                            activity.recreate()
                        }
                        i++
                    }
                }
            }
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        
        // Finds this process's name by matching its pid against runningAppProcesses. The result is
        // null if that list is null or no entry matches.
        val processName = android.os.Process.myPid().let { pid ->
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.runningAppProcesses?.find { it.pid == pid }?.processName
        }
        
        // Setup runs only when the process name equals the package name. Secondary processes have
        // names that differ, and a failed lookup gives null, so in both cases all of this is
        // skipped.
        if (processName != null && processName == packageName) {
            // 主进程初始化
            Thread.setDefaultUncaughtExceptionHandler(
                CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
            )
            
            // 初始化语言管理器
            LocaleHolder.manager.contextRef = WeakReference(this)
            // The same config object is queried later, through d(...), for each optional module
            // name.
            val projectConfig = AppContextHolder.config
            projectConfig.g(packageName, this)
            
            // 初始化主题
            ThemeManager.applyTheme(AppConfigStore.getInstance().preferences.getString("wk_theme_pref", "default"))
            
            // 从持久化存储获取 API 地址，没有配置则使用默认值
            var baseUrl = AppConfigStore.getInstance().readString("api_base_url")
            // An empty or missing stored value falls back to a built-in default base URL.
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = "https://api.messenger.example"
            }
            
            // Both paths are built by appending to the base, so a base X becomes X/v1/ and X/web/;
            // a stored value that already ends in a slash gives a double slash.
            AppConfig.baseAPI = baseUrl + "/v1/"
            AppConfig.baseWebAPI = "$baseUrl/web/"
            
            // Every entry below goes into one shared registry under a string name.
            // setCategoryMethod also takes a category name and an integer, and here the id is
            // empty.
            ConstantsHolder.endpoints.setCategoryMethod("", "wk_scan", 0, PopupMenuAction(this, 5))
            ConstantsHolder.endpoints.setMethod("chow_reset_login_pwd_view", PopupMenuAction(this, 6))
            ConstantsHolder.endpoints.setMethod("show_pc_login_view", SecurityCallback(9))
            ConstantsHolder.endpoints.setMethod("show_web_login_desc", SecurityCallback(10))
            ConstantsHolder.endpoints.setMethod("choose_area_code", SecurityCallback(11))
            
            // 扫一扫
            // The scan result handler reads the context from ScanComposables.holder.
            ScanComposables.holder.contextRef = WeakReference(this)
            // Scan entries are added after ScanComposables.holder has its context, as the comment
            // above requires.
            ConstantsHolder.endpoints.setMethod("wk_scan_show", PopupMenuAction(this, 2))
            ConstantsHolder.endpoints.setCategoryMethod("tab_menus_scan", "tab_menus", 99, PopupMenuAction(this, 3))
            ConstantsHolder.endpoints.setMethod("create_qrcode", com.google.android.material.internal.i_2(28))
            ConstantsHolder.endpoints.setMethod("parse_qrcode", com.google.android.material.internal.i_2(29))
            
            // The session gets its context before initIM runs below, and the same session later
            // receives the parsed sensitive words.
            val session = ForwardSessionHolder.session
            session.contextRef = WeakReference(this)
            // isDebug is true only when the debuggable bit (ApplicationInfo.FLAG_DEBUGGABLE, value
            // 2) is set in the flags; flags of 0 give false.
            ForwardSession.isDebug = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            
            // 初始化 IM
            var time = SystemClock.uptimeMillis()
            session.initIM()
            // logCost gets the previous timestamp and a label, and its return value is fed into
            // the next call, so each label times only the step since the prior call.
            time = ForwardSession.logCost(time, "initIM")
            
            // Runs after initIM, matching the order the timing labels record.
            IMListenerInitializer.init()
            time = ForwardSession.logCost(time, "initIMListener")
            
            // 注册消息类型
            WKIM.getInstance().getMsgManager().registerContentMsg(WKCardContent::class.java)
            // Content classes are registered before any provider is added for them.
            WKIM.getInstance().getMsgManager().registerContentMsg(WKMultiForwardContent::class.java)
            WKIM.getInstance().getMsgManager().registerContentMsg(WKFileContent::class.java)
            
            // 消息 Provider
            val m = MsgProviderHolder.manager
            // Providers are keyed by integer item type, and both negative and positive keys are
            // used. Module blocks below add keys 1009, 9 and 20 to this same manager only when
            // their check passes.
            m.addItemProvider(-10, WKSensitiveWordsProvider())
            m.addItemProvider(-9, WKNoRelationProvider())
            m.addItemProvider(-1, WKPromptNewMsgProvider())
            m.addItemProvider(1, WKTextProvider())
            m.addItemProvider(2, WKImageProvider())
            m.addItemProvider(-12, WKEmptyProvider())
            m.addItemProvider(-13, WKSpanEmptyProvider())
            m.addItemProvider(4, WKVoiceProvider())
            m.addItemProvider(7, WKCardProvider())
            m.addItemProvider(11, WKMultiForwardProvider())
            m.addItemProvider(-6, LoadingProvider())
            
            // 注册 EndpointCategory
            ConstantsHolder.endpoints.setMethod("msg_config1", ChatCallbacks(18))
            ConstantsHolder.endpoints.setMethod("msg_config2", ChatMenuHandler(22))
            ConstantsHolder.endpoints.setMethod("msg_config7", ChatCallbacks(3))
            ConstantsHolder.endpoints.setMethod("msg_config4", ChatCallbacks(12))
            ConstantsHolder.endpoints.setMethod("msg_config11", ChatCallbacks(13))
            ConstantsHolder.endpoints.setCategoryMethod("uikit_sql", "wk_db_menus", 0, ChatCallbacks(14))
            ConstantsHolder.endpoints.setMethod("msg_config4", ChatCallbacks(15))
            ConstantsHolder.endpoints.setMethod("msg_config-4", ChatCallbacks(16))
            ConstantsHolder.endpoints.setCategoryMethod("", "wk_chat_popup_item", 90, ChatCallbacks(17))
            ConstantsHolder.endpoints.setCategoryMethod("personal_center_currency", "personal_center", 2, ChatCallbacks(19))
            ConstantsHolder.endpoints.setCategoryMethod("personal_center_new_msg_notice", "personal_center", 3, ChatCallbacks(27))
            ConstantsHolder.endpoints.setCategoryMethod("personal_center_web_login", "personal_center", 1000, MenuCallbacks(4))
            ConstantsHolder.endpoints.setCategoryMethod("mail_list_friends", "mail_list", 100, MenuCallbacks(5))
            ConstantsHolder.endpoints.setCategoryMethod("mail_list_groups", "mail_list", 90, MenuCallbacks(6))
            ConstantsHolder.endpoints.setCategoryMethod("wk_chat_tool_bar_voice", "wk_chat_tool_bar", 97, MenuCallbacks(7))
            ConstantsHolder.endpoints.setCategoryMethod("wk_chat_tool_bar_album", "wk_chat_tool_bar", 99, MenuCallbacks(8))
            ConstantsHolder.endpoints.setCategoryMethod("wk_chat_tool_bar_remind", "wk_chat_tool_bar", 96, ChatMenuHandler(18))
            ConstantsHolder.endpoints.setCategoryMethod("wk_chat_tool_bar_more", "wk_chat_tool_bar", 40, ChatMenuHandler(19))
            ConstantsHolder.endpoints.setCategoryMethod("chat_function_chooseImg", "chat_function", 100, ChatMenuHandler(20))
            ConstantsHolder.endpoints.setCategoryMethod("chat_function_chooseCard", "chat_function", 95, ChatMenuHandler(21))
            ConstantsHolder.endpoints.setCategoryMethod("tab_menus_start_chat", "tab_menus", 200, ChatMenuHandler(23))
            ConstantsHolder.endpoints.setCategoryMethod("tab_menus_add_friends", "tab_menus", 99, ChatMenuHandler(24))
            ConstantsHolder.endpoints.setMethod("chat_show_chat_view", ChatMenuHandler(25))
            ConstantsHolder.endpoints.setMethod("chat_withdraw_msg", ChatMenuHandler(26))
            ConstantsHolder.endpoints.setMethod("str_delete_msg", ChatMenuHandler(27))
            ConstantsHolder.endpoints.setMethod("chat_show_choose_chat", ChatMenuHandler(28))
            ConstantsHolder.endpoints.setCategoryMethod("", "wk_scan", 0, ChatMenuHandler(29))
            
            // Another batch on the same registry, including an entry in the "login_menus" category
            // with an empty id.
            ConstantsHolder.endpoints.setMethod("choose_contacts", ChatCallbacks(0))
            ConstantsHolder.endpoints.setMethod("exit_login", ChatCallbacks(1))
            ConstantsHolder.endpoints.setMethod("show_user_detail_activity", ChatCallbacks(2))
            ConstantsHolder.endpoints.setMethod("show_tab_main", ChatCallbacks(4))
            ConstantsHolder.endpoints.setCategoryMethod("", "login_menus", 0, ChatCallbacks(28))
            ConstantsHolder.endpoints.setMethod("syncExtraMsg", ChatCallbacks(6))
            ConstantsHolder.endpoints.setMethod("deleteRemoteMsg", ChatCallbacks(7))
            ConstantsHolder.endpoints.setMethod("get_chat_uid_msg", ChatCallbacks(8))
            ConstantsHolder.endpoints.setCategoryMethod("search_message_with_member", "str_search_chat_content", 101, ChatCallbacks(9))
            ConstantsHolder.endpoints.setCategoryMethod("search_message_with_date", "str_search_chat_content", 96, ChatCallbacks(10))
            ConstantsHolder.endpoints.setCategoryMethod("search_message_with_img", "str_search_chat_content", 98, ChatCallbacks(11))
            
            // The time returned here becomes the start for the sensitive-words timing below.
            time = ForwardSession.logCost(time, "initKitModuleListener")
            
            // 初始化敏感词
            val words = AppConfigStore.getInstance().readString("wk_sensitive_words")
            // Nothing is touched when the stored string is empty, so session.sensitiveWords keeps
            // its prior value. A non-empty string that fails to parse is swallowed and leaves
            // parsedWords null, which is then assigned.
            if (!TextUtils.isEmpty(words)) {
                var parsedWords: SensitiveWords? = null
                try {
                    parsedWords = JsonHolder.moshi.adapter(
                        SensitiveWords::class.java
                    ).fromJson(words)
                } catch (e: Exception) {
                    // 忽略解析错误
                }
                session.sensitiveWords = parsedWords
            }
            // This is the last timed step, so the returned value is not kept.
            ForwardSession.logCost(time, "sensitiveWordsSP")
            
            // Starts a separate thread named "chat-uikit-init"; nothing here waits for it, so the
            // code below may run before that work finishes.
            Thread(androidx.camera.camera2.internal.k_2(6), "chat-uikit-init").start()
            
            // 初始化通道管理
            val channelManager = ChannelManager2.manager
            // The package name and context are set before start() below, with the three
            // registrations in between.
            channelManager.appPackage = packageName
            channelManager.contextRef = WeakReference(this)
            ConstantsHolder.endpoints.setMethod("show_open_notification_dialog", SecurityCallback(24))
            ConstantsHolder.endpoints.setMethod("wk_logout", SecurityCallback(25))
            ConstantsHolder.endpoints.setMethod("push_update_device_badge", SecurityCallback(26))
            channelManager.start()
            
            // Added to "login_menus" with an empty id, like the earlier ChatCallbacks(28) entry.
            ConstantsHolder.endpoints.setCategoryMethod("", "login_menus", 0, SecurityCallback(22))
            
            // 群管理模块
            if (o_2.a(projectConfig.d("groupManager"))) {
                // Runs only when the "groupManager" check passes, and provider key 1009 joins the
                // same manager m used above.
                ConstantsHolder.endpoints.setMethod("group_avatar_view", GroupCallbacks(5))
                ConstantsHolder.endpoints.setMethod("group_manager_view", GroupCallbacks(6))
                ConstantsHolder.endpoints.setCategoryMethod("group_manager", "wk_user_detail_view", 3, GroupCallbacks(7))
                m.addItemProvider(1009, GroupManagerProvider())
            }
            
            // 安全模块
            if (o_2.a(projectConfig.d("security"))) {
                // Runs only when the "security" check passes; the rest of this block is plain
                // name-to-handler registrations.
                ConstantsHolder.endpoints.setCategoryMethod("security", "personal_center", 3, SecurityCallback(27))
                ConstantsHolder.endpoints.setMethod("add_security_module", SecurityCallback(18))
                ConstantsHolder.endpoints.setMethod("chat_pwd_view", IntCallback(17))
                ConstantsHolder.endpoints.setMethod("show_set_chat_pwd", SecurityCallback(28))
                ConstantsHolder.endpoints.setMethod("chow_check_lock_screen_pwd", SecurityCallback(29))
                ConstantsHolder.endpoints.setMethod("show_disconnect_screen", ChatMenuHandler(0))
            }
            
            // The gate is created and given a context whether or not the wallet block runs. The
            // wallet listener and callbacks share this one instance.
            val gateInstance = PaymentPasswordGate.lazyInstance.value as PaymentPasswordGate
            gateInstance.contextRef = WeakReference(this)
            
            // 钱包模块
            if (o_2.a(projectConfig.d("wallet"))) {
                // Runs only when the "wallet" check passes. It registers the red packet content
                // classes, their provider under key 9, a new-message listener keyed
                // "wallet_red_packet_open", and the wallet entries.
                WKIM.getInstance().getMsgManager().registerContentMsg(WKRedPacketContent::class.java)
                WKIM.getInstance().getMsgManager().registerContentMsg(WKRedPacketOpenContent::class.java)
                m.addItemProvider(9, WKRedPacketProvider())
                WKIM.getInstance().getMsgManager().addOnNewMsgListener("wallet_red_packet_open", NewMsgListener(gateInstance, 0))
                ConstantsHolder.endpoints.setCategoryMethod("personal_center_wallet", "personal_center", 5, WalletCallbacks(gateInstance, 0))
                ConstantsHolder.endpoints.setMethod("wallet_open_home", WalletCallbacks(gateInstance, 1))
                ConstantsHolder.endpoints.setMethod("wallet_cached_overview", WalletCallbacks(gateInstance, 2))
                ConstantsHolder.endpoints.setCategoryMethod("chat_function_red_packet", "chat_function", 90, WalletCallbacks(gateInstance, 3))
                ConstantsHolder.endpoints.setMethod("open_red_packet", MultiActionHandler(1))
            }
            
            // Registered without any module check, so this entry and the pin-message entries below
            // exist in every main-process start.
            ConstantsHolder.endpoints.setCategoryMethod("stickers", "wk_db_menus", 0, SecurityCallback(15))
            
            // 消息置顶模块
            ConstantsHolder.endpoints.setMethod("is_register_pin_msg_module", SecurityCallback(18))
            ConstantsHolder.endpoints.setCategoryMethod("pin_message_item", "wk_chat_popup_item", 50, SecurityCallback(19))
            ConstantsHolder.endpoints.setMethod("pin_message_toggle", SecurityCallback(20))
            ConstantsHolder.endpoints.setMethod("get_pinned_message_view", SecurityCallback(21))
            
            // 高级模块
            val emojiCache = AdvancedHolder.module
            // Runs only when the "advanced" check passes. emojiCache is the single
            // AdvancedHolder.module object that the AdvancedCallbacks, IntCallback and some
            // ChatMenuHandler instances below all receive.
            if (o_2.a(projectConfig.d("advanced"))) {
                // Field c is cast to ArrayList<ReactionEmoji>, and the eleven adds below append to
                // it in order. Each entry pairs a string key with a raw resource id.
                @Suppress("UNCHECKED_CAST")
                val reactions = emojiCache.c as ArrayList<ReactionEmoji>
                reactions.add(ReactionEmoji("like", R.raw.like_small))
                reactions.add(ReactionEmoji("bad", R.raw.bad_small))
                reactions.add(ReactionEmoji("love", R.raw.love_small))
                reactions.add(ReactionEmoji("fire", R.raw.fire_small))
                reactions.add(ReactionEmoji("celebrate", R.raw.celebrate_small))
                reactions.add(ReactionEmoji("happy", R.raw.happy_small))
                reactions.add(ReactionEmoji("haha", R.raw.haha_small))
                reactions.add(ReactionEmoji("terrified", R.raw.terrified_small))
                reactions.add(ReactionEmoji("depressed", R.raw.depressed_small))
                reactions.add(ReactionEmoji("shit", R.raw.shit_small))
                reactions.add(ReactionEmoji("vomit", R.raw.vomit_small))
                
                // Adds the screenshot content class, its provider under key 20, and a command
                // listener keyed "advanced_application".
                WKIM.getInstance().getMsgManager().registerContentMsg(ScreenshotContent::class.java)
                m.addItemProvider(20, ScreenshotProvider())
                WKIM.getInstance().getCMDManager().addCmdListener("advanced_application", AdvancedCmdListener())
                ConstantsHolder.endpoints.setCategoryMethod("advancedModule", "send_message", 0, ChatMenuHandler(5))
                ConstantsHolder.endpoints.setMethod("open_chat_page", ChatMenuHandler(9))
                // These callbacks share emojiCache and differ only by their integer argument.
                ConstantsHolder.endpoints.setMethod("stop_screen_shot", AdvancedCallbacks(emojiCache, 1))
                ConstantsHolder.endpoints.setMethod("start_screen_shot", AdvancedCallbacks(emojiCache, 2))
                ConstantsHolder.endpoints.setMethod("msg_remind_view", AdvancedCallbacks(emojiCache, 3))
                ConstantsHolder.endpoints.setMethod("msg_receipt_view", AdvancedCallbacks(emojiCache, 4))
                ConstantsHolder.endpoints.setCategoryMethod("message_edit", "wk_chat_popup_item", 1, IntCallback(emojiCache))
                ConstantsHolder.endpoints.setMethod("editMsg", AdvancedCallbacks(emojiCache, 5))
                ConstantsHolder.endpoints.setMethod("show_receipt", ChatMenuHandler(10))
                ConstantsHolder.endpoints.setMethod("is_show_reaction", ChatMenuHandler(11))
                ConstantsHolder.endpoints.setMethod("show_msg_read_detail", ChatMenuHandler(12))
                ConstantsHolder.endpoints.setMethod("other_login_view", ChatMenuHandler(13))
                ConstantsHolder.endpoints.setMethod("get_wx_token", ChatMenuHandler(14))
                ConstantsHolder.endpoints.setMethod("set_chat_bg_view", ChatMenuHandler(emojiCache, 15))
                ConstantsHolder.endpoints.setMethod("set_chat_bg", ChatMenuHandler(emojiCache, 16))
                ConstantsHolder.endpoints.setMethod("open_chat_bg", ChatMenuHandler(17))
                ConstantsHolder.endpoints.setMethod("reaction_sticker", AdvancedCallbacks(emojiCache, 6))
                ConstantsHolder.endpoints.setMethod("reaction_emoji_res", AdvancedCallbacks(emojiCache, 0))
                ConstantsHolder.endpoints.setMethod("stop_reaction_animation", ChatMenuHandler(3))
                ConstantsHolder.endpoints.setMethod("wk_msg_reaction", ChatMenuHandler(4))
                ConstantsHolder.endpoints.setMethod("refresh_msg_reaction", ChatMenuHandler(6))
                ConstantsHolder.endpoints.setMethod("show_msg_reaction", ChatMenuHandler(7))
                ConstantsHolder.endpoints.setMethod("read_msg", ChatMenuHandler(8))
            }
            
            // 直播模块
            DefaultHolder.lazyInstance.value
            WeakReference(this)
            // Reading DefaultHolder.lazyInstance.value above forces that lazy singleton to be
            // created whether or not the "live" check passes.
            if (o_2.a(projectConfig.d("live"))) {
                ConstantsHolder.endpoints.setCategoryMethod("personal_center_live", "personal_center", 6, com.cyrovio.live.ui.LiveMenuCallback())
                // Checks the flag, synchronizes on ImEventHub.INSTANCE, then checks it again. This
                // keeps the "wklive_game_event_bus" listener from being added twice when two
                // callers get here together.
                if (!ImEventHub.isChannelActive) {
                    synchronized(ImEventHub.INSTANCE) {
                        if (!ImEventHub.isChannelActive) {
                            WKIM.getInstance().getMsgManager().addOnNewMsgListener("wklive_game_event_bus", NewMsgListener())
                            ImEventHub.isChannelActive = true
                        }
                    }
                }
            }
            
            // 百家乐模块
            BaccaratModule.lazyInstance.value
            WeakReference(this)
            o_2.a(projectConfig.d("baccarat"))
            
            val lifecycleHelper = l4_2(7)
            lifecycleHelper.b = LifecycleCallback(11)
            // The object in field c is cast to ActivityLifecycleTracker before registration, so
            // any other type there throws during onCreate. Field b is set before that
            // registration.
            registerActivityLifecycleCallbacks(lifecycleHelper.c as ActivityLifecycleTracker)
            
            val application = applicationContext
            // Notification channels exist only from API 26, so older versions skip both blocks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = application.getString(R.string.new_msg_notification)
                val channelDesc = application.getString(R.string.new_msg_notification_desc)
                val channel = NotificationChannelUtils.createMessageChannel(channelName)
                channel.description = channelDesc
                n_2.o(channel)
                val soundUri = Uri.parse(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${application.packageName}/${R.raw.im_message}"
                )
                val attributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                n_2.p(channel, soundUri)
                val notificationManager = application.getSystemService(NotificationManager::class.java)
                // If a channel with the same id already exists on the device, Android keeps its
                // sound and vibration settings, so changes here reach only newly created channels.
                notificationManager?.createNotificationChannel(channel)
            }
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = application.getString(R.string.new_rtc_notification)
                val channelDesc = application.getString(R.string.new_rtc_notification_desc)
                val channel = NotificationChannelUtils.createCallChannel(channelName)
                channel.description = channelDesc
                n_2.o(channel)
                // The pattern alternates wait and vibrate times in milliseconds, starting with a
                // wait: 0 wait, then 100 on, 100 off, 100 on, 100 off, 100 on, giving three 100 ms
                // pulses.
                channel.vibrationPattern = longArrayOf(0, 100, 100, 100, 100, 100)
                val soundUri = Uri.parse(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${application.packageName}/${R.raw.incoming_call}"
                )
                val attributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                n_2.p(channel, soundUri)
                val notificationManager = application.getSystemService(NotificationManager::class.java)
                notificationManager?.createNotificationChannel(channel)
            }
            
            // 注册 EndpointCategory
            ConstantsHolder.endpoints.setMethod("main_show_home_view", PopupMenuAction(this, 0))
            // These entries go into the same registry, but only after both channels are set up.
            ConstantsHolder.endpoints.setMethod("show_tab_home", PopupMenuAction(this, 1))
            ConstantsHolder.endpoints.setMethod("play_new_msg_Media", com.google.android.material.internal.i_2(23))
        }
        
        // Sits outside the main-process check, so every process of the app registers an
        // ActivityTracker.
        registerActivityLifecycleCallbacks(ActivityTracker())
    }
}
