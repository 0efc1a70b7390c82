package listener

import android.app.Application
import android.os.Looper
import app.chat.callback.ForwardSessionHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKTextContent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject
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
import java.io.DataInputStream
import java.io.DataOutputStream
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

/**
 * The app's IM join against the backend stand-in: start-up as TSApplication does it (initIM, then
 * IMListenerInitializer), sign-in through AppConfig.saveUserInfo, the socket address fetched over
 * HTTP by the app's provider; then a text from B (a raw socket client) reaches A and A's reply,
 * sent through ForwardSession.forward, reaches B.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IMJoinTest {
    private lateinit var server: StubServer
    private var peer: Socket? = null

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        // Nobody signed in at start-up, so initIM does not connect: the sign-in below must.
        AppConfig.saveUserInfo(null)
    }

    @After
    fun tearDown() {
        WKIM.getInstance().connectionManager.disconnect(true)
        WKIM.getInstance().connectionManager.removeOnConnectionStatusListener("test")
        WKIM.getInstance().msgManager.removeNewMsgListener("test")
        ForwardSessionHolder.session.contextRef = null
        peer?.close()
        server.stop()
    }

    @Test
    fun signedInUserReceivesAndAnswersAText() {
        val app = RuntimeEnvironment.getApplication()
        val a = account(server.store().registerByUsername("Anna", "anna_im", "secret12", null))
        val b = account(server.store().registerByUsername("Ben", "ben_im", "secret12", null))

        // Start-up as TSApplication: API root from api_base_url, then initIM and the providers.
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val session = ForwardSessionHolder.session
        session.contextRef = WeakReference(app)
        session.initIM()
        IMListenerInitializer.init()

        val statuses = CopyOnWriteArrayList<Int>()
        WKIM.getInstance().connectionManager.addOnConnectionStatusListener("test") { status, _ -> statuses.add(status) }
        val received = CopyOnWriteArrayList<WKMsg>()
        WKIM.getInstance().msgManager.addOnNewMsgListener("test") { msgs -> received.addAll(msgs) }

        // Sign-in: the user as the server answered the login, saved through AppConfig.
        AppConfig.saveUserInfo(Gson().fromJson(a, UserInfoEntity::class.java))
        waitFor("A connected") { statuses.contains(1) }

        // B connects on its own socket and sends A a text.
        val frames = connectPeer(b)
        assertEquals(0, waitFrame(frames, "connack").get("status").asInt)
        val text = JSONObject().put("type", 1).put("content", "hello from B")
        send(JsonObject().apply {
            addProperty("type", "send")
            addProperty("client_seq", 1)
            addProperty("client_msg_no", "b-msg-1")
            addProperty("channel_id", a.get("uid").asString)
            addProperty("channel_type", 1)
            addProperty("payload", text.toString())
        })
        val sendack = waitFrame(frames, "sendack")
        assertEquals(0, sendack.get("status").asInt)
        val messageId = sendack.get("message_id").asString

        waitFor("A's new-message listener") { received.any { it.messageID == messageId } }
        val stored = WKIM.getInstance().msgManager.getWithMessageID(messageId)
        assertNotNull("stored in A's database", stored)
        assertEquals(b.get("uid").asString, stored!!.fromUID)
        assertEquals(b.get("uid").asString, stored.channelID)
        assertEquals("hello from B", (stored.baseContentMsgModel as WKTextContent).content)

        // A answers through the app's send path.
        session.forward(app, listOf(WKChannel(b.get("uid").asString, 1.toByte())), listOf(WKTextContent("hi B")), null)
        val recv = waitFrame(frames, "recv")
        assertEquals(a.get("uid").asString, recv.get("from_uid").asString)
        assertEquals(a.get("uid").asString, recv.get("channel_id").asString)
        assertEquals("hi B", JSONObject(recv.get("payload").asString).getString("content"))
    }

    private fun account(reply: JsonObject): JsonObject = if (reply.has("data")) reply.getAsJsonObject("data") else reply

    /** B's client: the connect frame, then a reader thread queueing every frame it gets. */
    private fun connectPeer(user: JsonObject): LinkedBlockingQueue<JsonObject> {
        val socket = Socket(InetAddress.getLoopbackAddress(), server.imPort())
        peer = socket
        val frames = LinkedBlockingQueue<JsonObject>()
        send(JsonObject().apply {
            addProperty("type", "connect")
            addProperty("uid", user.get("uid").asString)
            addProperty("token", user.get("token").asString)
            addProperty("device_flag", 0)
        })
        Thread {
            val input = DataInputStream(socket.getInputStream())
            try {
                while (true) {
                    val bytes = ByteArray(input.readInt())
                    input.readFully(bytes)
                    frames.add(JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject)
                }
            } catch (e: Exception) {
                // closed
            }
        }.apply { isDaemon = true }.start()
        return frames
    }

    /** One frame: 4-byte big-endian length, then the UTF-8 JSON. */
    private fun send(frame: JsonObject) {
        val bytes = frame.toString().toByteArray(Charsets.UTF_8)
        val out = DataOutputStream(peer!!.getOutputStream())
        out.writeInt(bytes.size)
        out.write(bytes)
        out.flush()
    }

    private fun waitFrame(frames: LinkedBlockingQueue<JsonObject>, type: String): JsonObject {
        var found: JsonObject? = null
        waitFor("frame $type") {
            while (found == null) {
                val f = frames.poll() ?: break
                if (f.get("type").asString == type) found = f
            }
            found != null
        }
        return found!!
    }

    /** Runs the main looper until [done] holds, for at most 10 s. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
