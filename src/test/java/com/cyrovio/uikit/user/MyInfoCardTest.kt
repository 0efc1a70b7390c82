/*
 * Checks the my-info screen against the account a SignedInUser registers: the labels and values it
 * shows, which activity each row's tap starts, and the one-time change of the short number. The
 * second test calls UpdateUserFieldAction and UserModel directly rather than through the screen.
 * It awaits each reply with waitFor, which polls while idling the main looper. tearDown saves a
 * null user and stops the server.
 */
package com.cyrovio.uikit.user

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import com.cyrovio.base.config.AppConfig
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.UserModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * My info (opened from the me tab): the card's rows show the account as the server has it and open
 * their pages (avatar, name, short number, QR card); the short number can be changed once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyInfoCardTest {
    /**
     * Created per test instance, so each test has its own account and server.
     */
    private val user = SignedInUser("Mia", "mia_info")

    @After
    fun tearDown() {
        ScreenProbe.settle()
        AppConfig.saveUserInfo(null)
        user.server.stop()
    }

    @Test
    fun rowsShowTheAccountAndOpenTheirPages() {
        val activity = Robolectric.buildActivity(MyInfoComposeActivity::class.java).setup().get()
        // The short number is read from the server's record, so the screen must show what the
        // server holds.
        val shortNo = user.server.store().user(user.uid).shortNo
        val texts = ScreenProbe.texts(activity)
        // containsAll ignores order and extra texts, and the full text list is the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(listOf("头像", "名字", "Mia", "聊吧号", shortNo, "二维码名片", "性别")))

        // Each label is tapped in turn and the started intent is taken straight away, so opened[i]
        // lines up with the label at i.
        val opened = listOf("头像", "二维码名片", "名字", "聊吧号").map { label ->
            ScreenProbe.click(activity, label)
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(
            listOf(MyHeadPortraitComposeActivity::class.java.name, UserQrComposeActivity::class.java.name,
                UpdateUserInfoComposeActivity::class.java.name, UpdateUserInfoComposeActivity::class.java.name),
            opened.map { it.component!!.className },
        )
        // The name row passes its current value as "oldStr".
        assertEquals("Mia", opened[2].getStringExtra("oldStr"))
        // The short-number row passes updateType 2, the same type given to UpdateUserFieldAction
        // in the next test.
        assertEquals(2, opened[3].getIntExtra("updateType", 0))
    }

    @Test
    fun theShortNumberChangesOnce() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val done = CopyOnWriteArrayList<Boolean>()
        // The arguments are passed as they stand; the callback adds to done, which the wait below
        // watches.
        UpdateUserFieldAction(true, context, 2, { done.add(true); Unit }, mutableStateOf(TextFieldValue("mia_2026"))).invoke()
        waitFor("the new short number") { done.isNotEmpty() }
        assertEquals("mia_2026", user.server.store().user(user.uid).shortNo)
        // The stored user's short_status must read 1 once the change has gone through.
        assertEquals(1, AppConfig.getUserInfo().short_status)

        // The row no longer opens the editor, and the server refuses a second change.
        val activity = Robolectric.buildActivity(MyInfoComposeActivity::class.java).setup().get()
        assertTrue("mia_2026" in ScreenProbe.texts(activity))
        ScreenProbe.click(activity, "聊吧号")
        // A null from nextStartedActivity means the tap started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        val replies = CopyOnWriteArrayList<String>()
        // The second change goes straight to UserModel and bypasses the screen, so the server's
        // own refusal is what gets tested.
        UserModel.instance.updateUserInfo("short_no", "mia_2027") { code, msg -> replies.add("$code $msg") }
        waitFor("the refusal") { replies.isNotEmpty() }
        // The code and message are joined with a space, so the expected reply is status 400
        // followed by the message.
        assertEquals("400 短编号只能修改一次", replies[0])
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
