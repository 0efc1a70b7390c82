package com.cyrovio.uikit.chat

import android.os.Looper
import app.chat.callback.ForwardSessionHolder
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.login.entity.UsernameAuthResult
import io.reactivex.rxjava3.core.Observable
import listener.IMListenerInitializer
import login.api.UserApi
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Start-up as TSApplication does it against an in-process backend stand-in, with users registered
 * through the login API and signed in as the login screen does (that connects the IM socket).
 */
class ChatTestSupport(val server: StubServer) {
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
        waitFor("$username connected") { statuses.contains(1) }
    }

    fun signOut() {
        WKIM.getInstance().connectionManager.disconnect(true)
        AppConfig.saveUserInfo(null)
    }

    fun close() {
        signOut()
        WKIM.getInstance().connectionManager.removeOnConnectionStatusListener("chat-test")
        ForwardSessionHolder.session.contextRef = null
        server.stop()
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

    /** Runs the main looper until [done] holds, for at most 10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
