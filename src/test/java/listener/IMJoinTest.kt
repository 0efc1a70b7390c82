package listener

import android.app.Application
import android.os.Looper
import app.chat.callback.ForwardSessionHolder
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKTextContent
import com.cyrovio.login.entity.UsernameAuthResult
import io.reactivex.rxjava3.core.Observable
import login.api.UserApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat round trip against the backend stand-in, through the app's own HTTP layer and IM join:
 * start-up as TSApplication does it (initIM, then IMListenerInitializer); two users register and log
 * in with the login API over WKBaseModel; each sign-in (AppConfig.saveUserInfo) connects with the
 * socket address fetched over HTTP. A writes to B, B (signed in next on this device) gets it in B's
 * own database and answers, and A, signed in again, gets the answer in A's database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IMJoinTest {
    private lateinit var server: StubServer
    private val statuses = CopyOnWriteArrayList<Int>()
    private val received = CopyOnWriteArrayList<WKMsg>()

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        // Nobody signed in at start-up, so initIM does not connect: the sign-ins below must.
        AppConfig.saveUserInfo(null)
    }

    @After
    fun tearDown() {
        WKIM.getInstance().connectionManager.disconnect(true)
        WKIM.getInstance().connectionManager.removeOnConnectionStatusListener("test")
        WKIM.getInstance().msgManager.removeNewMsgListener("test")
        ForwardSessionHolder.session.contextRef = null
        server.stop()
    }

    @Test
    fun twoUsersExchangeTextsThroughTheServer() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val session = ForwardSessionHolder.session
        session.contextRef = WeakReference(app)
        session.initIM()
        IMListenerInitializer.init()
        WKIM.getInstance().connectionManager.addOnConnectionStatusListener("test") { status, _ -> statuses.add(status) }
        WKIM.getInstance().msgManager.addOnNewMsgListener("test") { msgs -> received.addAll(msgs) }

        val api = WKBaseModel.createService(UserApi::class.java)
        val anna = call<UsernameAuthResult>(api.registerByUsername(account("Anna", "anna_im"))).data!!
        val ben = call<UsernameAuthResult>(api.registerByUsername(account("Ben", "ben_im"))).data!!

        signIn(api, "anna_im")
        session.forward(app, listOf(WKChannel(ben.uid!!, 1.toByte())), listOf(WKTextContent("hello Ben")), null)
        waitFor("Anna's text on the server") { server.store().messageCount(anna.uid, ben.uid, 1) == 1 }
        signOut()

        signIn(api, "ben_im")
        val hello = waitForText("hello Ben")
        assertEquals(anna.uid, hello.fromUID)
        assertEquals(anna.uid, hello.channelID)
        assertNotNull("stored in Ben's database", WKIM.getInstance().msgManager.getWithMessageID(hello.messageID))
        session.forward(app, listOf(WKChannel(anna.uid!!, 1.toByte())), listOf(WKTextContent("hi Anna")), null)
        waitFor("Ben's answer on the server") { server.store().messageCount(anna.uid, ben.uid, 1) == 2 }
        signOut()

        signIn(api, "anna_im")
        val answer = waitForText("hi Anna")
        assertEquals(ben.uid, answer.fromUID)
        val stored = WKIM.getInstance().msgManager.getWithMessageID(answer.messageID)
        assertEquals("hi Anna", (stored!!.baseContentMsgModel as WKTextContent).content)
    }

    private fun account(name: String, username: String): MutableMap<String, Any> =
        mutableMapOf("name" to name, "username" to username, "password" to "secret12")

    /** Logs in with the login API and saves the user as the login screen does; that connects. */
    private fun signIn(api: UserApi, username: String) {
        val user = call<UsernameAuthResult>(api.loginByUsername(mutableMapOf<String, Any>("username" to username, "password" to "secret12"))).data!!
        statuses.clear()
        received.clear()
        AppConfig.saveUserInfo(user)
        waitFor("$username connected") { statuses.contains(1) }
    }

    private fun signOut() {
        WKIM.getInstance().connectionManager.disconnect(true)
        AppConfig.saveUserInfo(null)
    }

    private fun waitForText(text: String): WKMsg {
        waitFor("the new-message listener with \"$text\"") {
            received.any { (it.baseContentMsgModel as? WKTextContent)?.content == text }
        }
        return received.first { (it.baseContentMsgModel as? WKTextContent)?.content == text }
    }

    /** One request through WKBaseModel; the reply arrives on the main looper. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(observable: Observable<*>): T {
        val replies = CopyOnWriteArrayList<Any>()
        WKBaseModel().request(observable, object : ResultCallback {
            override fun onSuccess(data: Any) { replies.add(data) }
            override fun onFailure(errCode: Int, errMsg: String) { replies.add("$errCode $errMsg") }
        })
        waitFor("the HTTP reply") { replies.isNotEmpty() }
        return replies[0] as T
    }

    /** Runs the main looper until [done] holds, for at most 30 s. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
