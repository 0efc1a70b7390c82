package com.cyrovio.security.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppContextHolder
import app.chat.util.UiUtils2
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.MainActivity
import com.cyrovio.TSApplication
import com.cyrovio.imsdk.WKIM
import com.cyrovio.security.ui.device.DeviceManageComposeActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The security jobs through the security screens as the app opens them, against the backend
 * stand-in on loopback: the privacy switches, the lock-screen password (set, check, five wrong
 * tries), the chat password, the login devices, the blacklist, cancelling the account and the
 * disconnect screen saver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityJobsTest {
    private lateinit var server: StubServer
    private lateinit var uid: String
    private val phone = "13800138123"

    @Before
    fun setUp() {
        AppContextHolder.instance.init(RuntimeEnvironment.getApplication())
        server = StubServer.start().quiet(true)
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        // The phone logs in from a named device, as the login screen sends it.
        server.store().sendRegisterCode("0086", phone)
        server.store().register(server.lastSmsCode("0086$phone"), "0086", phone, "secret123", "pad-1")
        val account = post("user/login", """{"username":"0086$phone","password":"secret123","device":{"device_id":"phone-1","device_name":"我的手机","device_model":"P1"}}""", null)
        uid = account.get("uid").asString
        AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
    }

    @After
    fun tearDown() {
        AppConfig.saveUserInfo(null)
        server.stop()
    }

    @Test
    fun aPrivacySwitchIsSavedOnTheServer() {
        val page = Robolectric.buildActivity(SecurityPrivacyComposeActivity::class.java).setup().get()
        idle()
        assertTrue(texts(page).containsAll(listOf("安全与隐私", "ID搜索", "离线保护", "锁屏密码", "聊天密码", "设备锁", "黑名单", "注销账号")))
        assertEquals(1, server.store().user(uid).setting["search_by_short"])
        clickAfter(page, "ID搜索")
        waitFor { server.store().user(uid).setting["search_by_short"] == 0 }
        assertEquals(0, AppConfig.getUserInfo().setting!!.search_by_short)
        clickAfter(page, "离线保护")
        waitFor { server.store().user(uid).setting["offline_protection"] == 1 }
    }

    @Test
    @Config(application = TSApplication::class)
    fun aLockPasswordIsSetTwiceThenCheckedAndFiveWrongTriesSignOut() {
        val set = Robolectric.buildActivity(InputLockScreenPwdComposeActivity::class.java,
            Intent().putExtra("isSetNewPwd", true)).setup().get()
        idle()
        typePin(set, "123456")
        assertTrue(texts(set).contains("请再次输入以确认"))
        typePin(set, "123456")
        waitFor { set.isFinishing }
        val digest = UiUtils2.md5Hex("123456$uid")
        assertEquals(digest, server.store().user(uid).lockScreenPwd)
        assertEquals(digest, AppConfig.getUserInfo().lock_screen_pwd)

        val check = Robolectric.buildActivity(CheckLockScreenPwdComposeActivity::class.java).setup().get()
        idle()
        typePin(check, "123456")
        assertTrue(check.isFinishing)

        val again = Robolectric.buildActivity(CheckLockScreenPwdComposeActivity::class.java).setup().get()
        idle()
        repeat(4) { typePin(again, "654321") }
        assertTrue(texts(again).contains("锁屏密码错误，还剩1次机会，用完将退出登录"))
        assertTrue(AppConfig.getToken().isNotEmpty())
        typePin(again, "654321")
        assertTrue(signedOut())
    }

    @Test
    fun afterTheChosenTimeAwayTheLockCheckShowsOnReturnAndTheRightPinClosesIt() {
        // As TSApplication joins them: the lock check endpoint and the app-wide foreground tracker.
        ConstantsHolder.endpoints.setMethod("chow_check_lock_screen_pwd", SecurityCallback(29))
        val user = AppConfig.getUserInfo()
        user.lock_screen_pwd = UiUtils2.md5Hex("123456$uid")
        user.lock_after_minute = 1
        AppConfig.saveUserInfo(user)
        val application = RuntimeEnvironment.getApplication()
        val helper = com.google.android.gms.internal.measurement.l4_2(7)
        helper.b = lifecycle.LifecycleCallback(11)
        val tracker = helper.c as com.cyrovio.ActivityLifecycleTracker
        application.registerActivityLifecycleCallbacks(tracker)
        try {
            val home = Robolectric.buildActivity(Activity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            assertNull(shadowOf(application).nextStartedActivity)
            home.pause().stop()
            // Two minutes in the background, past the chosen minute.
            AppConfigStore.getInstance().editor
                .putLong("lock_start_time", date.DateFormatter.currentTime() - 120L).commit()
            home.restart().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            val lock = shadowOf(application).nextStartedActivity
            assertEquals(CheckLockScreenPwdComposeActivity::class.java.name, lock.component?.className)
            val check = Robolectric.buildActivity(CheckLockScreenPwdComposeActivity::class.java, lock).setup().get()
            idle()
            typePin(check, "123456")
            assertTrue(check.isFinishing)
        } finally {
            application.unregisterActivityLifecycleCallbacks(tracker)
        }
    }

    @Test
    fun theChatPasswordNeedsTheLoginPassword() {
        val page = Robolectric.buildActivity(ChatPwdComposeActivity::class.java).setup().get()
        idle()
        fill(page, "wrong-pass", "112233", "112233")
        click(page, "确认")
        waitFor { ShadowToast.getTextOfLatestToast() == "登录密码错误" }
        assertEquals("", server.store().user(uid).chatPwd)

        fill(page, "secret123", "112233", "112233")
        click(page, "确认")
        waitFor { page.isFinishing }
        assertEquals(UiUtils2.md5Hex("112233$uid"), AppConfig.getUserInfo().chat_pwd)
        assertTrue(server.store().user(uid).chatPwd.isNotEmpty())
    }

    @Test
    fun aChatMarkedWithTheChatPasswordAsksForItAndTheRightOneOpensIt() {
        // As TSApplication joins it: the endpoint every chat entry opens a chat through.
        ConstantsHolder.endpoints.setMethod("chat_show_chat_view", app.chat.menu.ChatMenuHandler(25))
        val user = AppConfig.getUserInfo()
        user.chat_pwd = UiUtils2.md5Hex("112233$uid")
        AppConfig.saveUserInfo(user)
        val application = RuntimeEnvironment.getApplication()
        WKIM.getInstance().init(application, uid, user.token)
        val marked = com.cyrovio.imsdk.entity.WKChannel("peer-1", 1.toByte())
        marked.remoteExtraMap = hashMapOf<String, Any>("chat_pwd_on" to 1)
        WKIM.getInstance().channelManager.saveOrUpdateChannel(marked)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        navigation.ChatNavigator.open(app.channel.ChannelClickData(home, "peer-1", 1.toByte(), 0L, false))
        idle()
        assertNull(shadowOf(application).nextStartedActivity)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val pad = dialog.findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) }
            as com.cyrovio.base.views.pwdview.NumPwdView
        // The pad's keys: 1..9 at 0..8.
        for (d in "112233") pad.keyboard.performItemClick(pad, d - '1', 0L)
        idle()
        assertFalse(dialog.isShowing)
        val opened = shadowOf(application).nextStartedActivity
        assertEquals("com.cyrovio.uikit.chat.ChatDetailActivity", opened.component?.className)
        assertEquals("peer-1", opened.getStringExtra("cid"))
    }

    @Test
    fun devicesAreListedAndOneIsDeletedAndTheDeviceLockSaved() {
        post("user/login", """{"username":"0086$phone","password":"secret123","device":{"device_id":"tab-2","device_name":"平板","device_model":"T2"}}""", null)
        // That login ended this session; sign in again from the phone.
        val account = post("user/login", """{"username":"0086$phone","password":"secret123","device":{"device_id":"phone-1","device_name":"我的手机","device_model":"P1"}}""", null)
        AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
        val page = Robolectric.buildActivity(DeviceManageComposeActivity::class.java).setup().get()
        waitFor { page.devices.value.any { it.device_id == "tab-2" } }
        idle()
        assertTrue(texts(page).containsAll(listOf("我的手机（本机）", "平板")))

        page.presenter.removeDevice("tab-2")
        waitFor { page.devices.value.none { it.device_id == "tab-2" } }
        assertTrue(page.devices.value.any { it.device_id == "phone-1" })

        clickAfter(page, "登录保护")
        waitFor { server.store().user(uid).setting["device_lock"] == 1 }
    }

    @Test
    fun theBlacklistShowsTheBlockedUser() {
        server.store().sendRegisterCode("0086", "13800138124")
        val other = server.store().register(server.lastSmsCode("0086" + "13800138124"), "0086", "13800138124", "secret123", "x")
        val otherUid = other.get("uid").asString
        server.store().user(otherUid).name = "Bob"
        post("user/blacklist/$otherUid", "{}", AppConfig.getToken())
        val page = Robolectric.buildActivity(BlackListComposeActivity::class.java).setup().get()
        waitFor { page.blackList.value.isNotEmpty() }
        assertEquals(otherUid, page.blackList.value.single().uid)
        assertEquals("Bob", page.blackList.value.single().name)
    }

    @Test
    @Config(application = TSApplication::class)
    fun theAccountIsCancelledWithTheSmsCodeAndAWrongCodeIsRefused() {
        val page = Robolectric.buildActivity(DestroyAccountComposeActivity::class.java).setup().get()
        idle()
        val before = server.lastSmsCode("0086$phone")
        click(page, "发送验证码")
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val next = shadowOf(page).nextStartedActivity
        assertEquals(InputDestroyAccountCodeComposeActivity::class.java.name, next.component!!.className)
        val code = server.lastSmsCode("0086$phone")
        assertTrue(code != before)

        val codePage = Robolectric.buildActivity(InputDestroyAccountCodeComposeActivity::class.java, next).setup().get()
        idle()
        setText(codePage, 0, if (code == "000000") "111111" else "000000")
        click(codePage, "确定注销")
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(server.store().exists(uid))

        setText(codePage, 0, code)
        click(codePage, "确定注销")
        waitFor { signedOut() }
        assertFalse(server.store().exists(uid))
    }

    @Test
    fun aGroupsMessageReminderIsSavedByItsOwner() {
        server.store().sendRegisterCode("0086", "13800138125")
        val member = server.store().register(server.lastSmsCode("0086" + "13800138125"), "0086", "13800138125", "secret123", "y")
        val groupNo = server.store().groups().create(uid, "提醒群", listOf(member.get("uid").asString), ArrayList()).get("group_no").asString
        val intent = Intent().putExtra("channelID", groupNo).putExtra("channelType", 2.toByte())
        val page = Robolectric.buildActivity(com.cyrovio.advanced.ui.MsgRemindComposeActivity::class.java, intent).setup().get()
        idle()
        val screenshot = page.getString(com.cyrovio.droid.R.string.msg_remind_screenshot)
        assertTrue(texts(page).containsAll(listOf(screenshot, page.getString(com.cyrovio.droid.R.string.join_group_remind))))
        clickAfter(page, screenshot)
        waitFor { server.store().groups().reminder(groupNo, "screenshot") == 1 }
        assertEquals(0, server.store().groups().reminder(groupNo, "revoke_remind"))
    }

    @Test
    fun theScreenSaverClosesWhenTheConnectionIsBack() {
        val saver = Robolectric.buildActivity(DisconnectScreenSaverComposeActivity::class.java).setup().get()
        idle()
        assertTrue(texts(saver).contains("00:00"))
        WKIM.getInstance().connectionManager.setConnectionStatus(4, "")
        idle()
        assertFalse(saver.isFinishing)
        WKIM.getInstance().connectionManager.setConnectionStatus(1, "")
        idle()
        assertTrue(saver.isFinishing)
    }

    // ---- the screen, as a user sees and touches it ----

    private fun typePin(activity: Activity, pin: String) {
        for (d in pin) click(activity, d.toString())
        idle()
    }

    private fun fill(activity: Activity, vararg values: String) {
        values.forEachIndexed { i, v -> setText(activity, i, v) }
    }

    private fun setText(activity: Activity, index: Int, value: String) {
        val field = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Clicks the smallest clickable node showing [text]. */
    private fun click(activity: Activity, text: String) {
        val node = nodes(activity)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && subtreeTexts(it).contains(text) }
            .minByOrNull { subtreeTexts(it).size }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the first clickable node after the one showing [text] (a row's switch). */
    private fun clickAfter(activity: Activity, text: String) {
        val all = nodes(activity)
        val at = all.indexOfFirst { own(it).contains(text) }
        assertTrue("no $text", at >= 0)
        val node = all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signed out as "exit_login" does it (TSApplication's): no token, and the start screen opened again. */
    private fun signedOut(): Boolean = AppConfig.getToken().isEmpty() &&
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .any { it.component?.className == MainActivity::class.java.name }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            if (done()) return
            // State written outside a composition reaches the screen once its change is applied
            // (the process-wide snapshot manager was started by an earlier test's main looper).
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return roots(activity.window.decorView).flatMap { walk(it) }
    }

    private fun own(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun subtreeTexts(node: SemanticsNode): List<String> = own(node) + node.children.flatMap { subtreeTexts(it) }

    private fun texts(activity: Activity): List<String> = nodes(activity).flatMap { own(it) }

    // ---- the stand-in, reached as another client would ----

    private fun post(path: String, body: String, token: String?): JsonObject {
        val c = URL(server.apiBaseUrl() + "/v1/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("token", token)
        c.outputStream.use { it.write(body.toByteArray()) }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return Gson().fromJson(text, JsonObject::class.java)
    }
}
