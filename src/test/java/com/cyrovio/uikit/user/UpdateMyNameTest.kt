/*
 * Drives the change-name screen under Robolectric against the StubServer that SignedInUser starts.
 * It then follows the new name to three places: the server's user record, the locally saved user
 * info that the me tab shows, and the profile the API returns when another account asks for this
 * user. Each wait idles the main looper while it polls, because the save, the local update and the
 * fetch all reply through it, and the three waits share one deadline.
 */
package com.cyrovio.uikit.user

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import api.UserApi
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.uikit.fragment.PersonalCenterRoute
import com.google.gson.Gson

/** Me / my info: the name the user types on the change-name page goes to the server, the me tab and others' cards of the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateMyNameTest {
    /**
     * Taken from the SignedInUser built in setUp; the test reads the server's store by uid to see
     * whether the name arrived.
     */
    private lateinit var server: StubServer
    private lateinit var uid: String

    @Before
    fun setUp() {
        SignedInUser().also {
            server = it.server
            uid = it.uid
        }
    }

    @After
    fun tearDown() {
        // ScreenProbe is settled before the server is stopped, so the server is still up for
        // whatever that settling runs.
        ScreenProbe.settle()
        server.stop()
    }

    @Test
    fun typedNameIsSavedOnTheServer() {
        // With updateType 1 and oldStr "Tester", the page must show the title checked below and
        // start its field on "Tester".
        val intent = Intent(ApplicationProvider.getApplicationContext(), UpdateUserInfoComposeActivity::class.java)
            .putExtra("updateType", 1).putExtra("oldStr", "Tester")
        val activity = Robolectric.buildActivity(UpdateUserInfoComposeActivity::class.java, intent).setup().get()
        assertTrue("修改名字" in ScreenProbe.texts(activity))
        // The first node that carries a SetText action is taken to be the name field; first throws
        // if the page draws no editable field.
        val field = ScreenProbe.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals("Tester", field.config[SemanticsProperties.EditableText].text)

        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Neo"))
        // The top bar's 完成 is enabled once the name changed.
        val save = ScreenProbe.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && "完成" in ScreenProbe.text(it) }
        // Disabled is absent from the semantics when the button is enabled.
        assertTrue(save.config.getOrNull(SemanticsProperties.Disabled) == null)
        save.config[SemanticsActions.OnClick].action!!.invoke()

        // One 30-second deadline covers the save and the local update; the card fetch later gets
        // ten seconds beyond it.
        val deadline = System.currentTimeMillis() + 30_000
        while (server.store().user(uid).name != "Neo") {
            check(System.currentTimeMillis() < deadline) { "name not saved" }
            // Idling runs the save's reply and its callbacks on the main looper, and the sleep
            // gives the server's thread time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Neo", server.store().user(uid).name)

        // The me tab shows the new name, and so does another user's card of them.
        while (AppConfig.userInfo().name != "Neo") {
            // Waits for AppConfig's saved user info to take the new name, since the next step
            // expects the me tab to show it.
            check(System.currentTimeMillis() < deadline) { "name not stored" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A bare ComponentActivity hosts PersonalCenterRoute alone, so the texts checked come only
        // from the me tab.
        val tab = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        tab.setContent { PersonalCenterRoute() }
        assertTrue("Neo" in ScreenProbe.texts(tab))

        // Signing in as a second account makes the detail request below come from someone else's
        // session, as another user's card would.
        server.store().registerByUsername("Other", "other_1", "secret123", "device-2")
        val other = server.store().login("other_1", "secret123", "device-2", true)
        AppConfig.saveUserInfo(Gson().fromJson(other, UserInfoEntity::class.java))
        var card: com.cyrovio.uikit.enity.UserInfo? = null
        // The callback's third argument is the loaded user; card stays null until the callback
        // runs on the main looper.
        UserApi.getUserDetail(uid, "") { _, _, user -> card = user }
        while (card == null) {
            check(System.currentTimeMillis() < deadline + 10_000) { "card not loaded" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Neo", card!!.name)
    }
}
