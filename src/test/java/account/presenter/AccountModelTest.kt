package account.presenter

import android.os.Looper
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/**
 * AccountModel's setting call over the app's own HTTP client (header interceptor included) against
 * the backend stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
// A plain application: the test needs only the context, not TSApplication's start-up.
@Config(application = android.app.Application::class)
class AccountModelTest {
    private lateinit var server: StubServer
    private lateinit var uid: String

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        // As TSApplication does: the API root is the stored api_base_url plus /v1/.
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        // A signed-in user, as the login screen would leave it.
        val account = server.store().registerByUsername("Tester", "tester_1", "secret123", "device-1")
        AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
        uid = account.get("uid").asString
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun settingIsSavedAndTheCallbackGetsTheServerReply() {
        val replies = ArrayList<Pair<Int, String>>()
        AccountModel().updateIntSetting("voice_on", 0) { code, msg -> replies.add(code to msg) }
        awaitReply(replies)

        assertEquals(listOf(200 to "设置成功"), replies)
        assertEquals(0, server.store().user(uid).setting["voice_on"])
    }

    @Test
    fun refusedSettingReachesTheErrorPathWithTheServerMessage() {
        val replies = ArrayList<Pair<Int, String>>()
        AccountModel().updateIntSetting("no_such_switch", 1) { code, msg -> replies.add(code to msg) }
        awaitReply(replies)

        assertEquals(listOf(400 to "不支持的设置项：no_such_switch"), replies)
    }

    @Test
    fun memberRemovalTakesTheMemberOutOfTheGroup() {
        // The call the group member screen's remove action sends (ChatActionTask's last branch).
        val other = server.store().registerByUsername("Other", "other_1", "secret123", "device-2").get("uid").asString
        val groupNo = server.store().groups().create(uid, "", listOf(other), ArrayList()).get("group_no").asString
        val replies = ArrayList<Pair<Int, String>>()
        AccountModel().request(WKBaseModel.createService(MemberApi::class.java).updateMember(groupNo, other), object : ResultCallback {
            override fun onSuccess(data: Any?) {
                val r = data as CommonResponse
                replies.add(r.status to r.msg)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                replies.add(errCode to (errMsg ?: ""))
            }
        })
        awaitReply(replies)

        assertEquals(listOf(200 to "移除成功"), replies)
        val left = server.store().groups().members(uid, groupNo, "", 1, 20).map { it.asJsonObject.get("uid").asString }
        assertEquals(listOf(uid), left)
    }

    /** Runs the main looper (where the reply is delivered) until a reply came, for up to 30 s. */
    private fun awaitReply(replies: List<*>) {
        val deadline = System.currentTimeMillis() + 30_000
        while (replies.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
