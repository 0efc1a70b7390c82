package com.cyrovio.uikit.chat

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat.callback.ForwardSessionHolder
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.login.entity.UsernameAuthResult
import com.cyrovio.uikit.setting.ScreenProbe
import io.reactivex.rxjava3.core.Observable
import listener.IMListenerInitializer
import login.api.UserApi
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Start-up as TSApplication does it against an in-process backend stand-in, with users registered
 * through the login API and signed in as the login screen does (that connects the IM socket).
 */
class ChatTestSupport {
    /** One stand-in for all chat tests of the run: the IM SDK keeps the first server's address. */
    val server: StubServer = shared
    private val statuses = CopyOnWriteArrayList<Int>()
    val api: UserApi

    init {
        AppConfig.saveUserInfo(null)
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val session = ForwardSessionHolder.session
        session.contextRef = WeakReference(RuntimeEnvironment.getApplication())
        session.initIM()
        IMListenerInitializer.init()
        WKIM.getInstance().connectionManager.addOnConnectionStatusListener("chat-test") { status, _ -> statuses.add(status) }
        api = WKBaseModel.createService(UserApi::class.java)
    }

    /** Registers a user and returns the uid. */
    fun register(name: String, username: String): String =
        call<UsernameAuthResult>(api.registerByUsername(mutableMapOf<String, Any>("name" to name, "username" to username, "password" to "secret12"))).data!!.uid!!

    fun signIn(username: String) {
        val user = call<UsernameAuthResult>(api.loginByUsername(mutableMapOf<String, Any>("username" to username, "password" to "secret12"))).data!!
        statuses.clear()
        AppConfig.saveUserInfo(user)
        waitFor("$username connected") { statuses.contains(1) || WKIM.getInstance().connectionManager.connectionStatus == 1 }
    }

    fun signOut() {
        WKIM.getInstance().connectionManager.disconnect(true)
        AppConfig.saveUserInfo(null)
    }

    fun close() {
        signOut()
        WKIM.getInstance().connectionManager.removeOnConnectionStatusListener("chat-test")
        ForwardSessionHolder.session.contextRef = null
    }

    companion object {
        private val shared: StubServer by lazy { StubServer.start().quiet(true) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> call(observable: Observable<*>): T {
        val replies = CopyOnWriteArrayList<Any>()
        WKBaseModel().request(observable, object : ResultCallback {
            override fun onSuccess(data: Any) { replies.add(data) }
            override fun onFailure(errCode: Int, errMsg: String) { replies.add("$errCode $errMsg") }
        })
        waitFor("the HTTP reply") { replies.isNotEmpty() }
        return replies[0] as T
    }

    /** Runs the main looper until [done] holds, for at most 30 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Advancing the main clock also runs Compose's frame callbacks, so screens recompose.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Opens the chat with [channelId] as a tap on its conversation does. */
    fun openChat(channelId: String, type: Int = 1): ActivityController<ChatDetailActivity> {
        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(type.toByte(), app, channelId)
        return Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** Closes the chat screen and signs its user out. */
    fun closeChat(screen: ActivityController<ChatDetailActivity>) {
        screen.pause().stop().destroy()
        ScreenProbe.settle()
        signOut()
    }

    /** Types [text] into the chat's input and taps "发送". */
    fun send(activity: android.app.Activity, text: String) {
        val input = ScreenProbe.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        input.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        waitFor("the send button") { "发送" in ScreenProbe.texts(activity) }
        ScreenProbe.click(activity, "发送")
    }

    /** Long-presses the message showing [text]. */
    fun longPress(activity: android.app.Activity, text: String) {
        val node = ScreenProbe.nodes(activity).first { text in ScreenProbe.text(it) && it.config.getOrNull(SemanticsActions.OnLongClick) != null }
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
    }

    /** The pinned bar on screen (avatar, lines, icon), or null. */
    fun pinnedBar(activity: android.app.Activity): android.widget.LinearLayout? {
        fun find(v: android.view.View): android.widget.LinearLayout? = when {
            v is android.widget.LinearLayout && v.isShown && v.childCount == 3 && v.getChildAt(1) is android.widget.LinearLayout &&
                (v.getChildAt(1) as android.widget.LinearLayout).getChildAt(0).let { it is android.widget.TextView && it.text.startsWith("置顶消息") } -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    fun viewTexts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
