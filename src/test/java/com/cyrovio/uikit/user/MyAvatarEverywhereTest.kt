/*
 * Follows one avatar change across screens. The me tab is composed in a plain ComponentActivity,
 * an upload is driven on MyHeadPortraitComposeActivity through uploadMyAvatar, and then the tab
 * and a second account's view of the user's card are checked. avatarOf walks the view tree for
 * AvatarView instances with the given channelId, and waitFor polls a condition while idling the
 * main looper. Partway through, the test switches accounts by saving the second login reply as
 * AppConfig's user; tearDown saves a null user and stops the server.
 */
package com.cyrovio.uikit.user

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.fragment.PersonalCenterRoute
import com.cyrovio.uikit.setting.ScreenProbe
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/**
 * A new avatar, as the me tab and another user see it: back on the me tab (which stays open) the
 * avatar is shown anew under the upload's key, and another user's card of me loads the server's
 * copy, the new picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyAvatarEverywhereTest {
    /**
     * Created per test instance; its uid and server are used throughout, and its server is stopped
     * in tearDown.
     */
    private val user = SignedInUser("Mia", "mia_avatar")

    @After
    fun tearDown() {
        ScreenProbe.settle()
        AppConfig.saveUserInfo(null)
        user.server.stop()
    }

    @Test
    fun newAvatarShowsOnTheMeTabAndOnAnothersCard() {
        // WKIM is initialised with this uid and the stored user's token before the channel lookup
        // at the end reads from it.
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), user.uid, AppConfig.getUserInfo().token)
        val tabController = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        tabController.get().setContent { PersonalCenterRoute() }
        // Reading the nodes runs frames, so the tab is composed before the avatar view is looked
        // up.
        ScreenProbe.nodes(tabController.get())
        // The view instance itself is kept, to compare identity after resume, not content.
        val shownBefore = avatarOf(tabController.get(), user.uid)

        // The picture the picker hands back goes up as the avatar (as the page's result handler does).
        tabController.pause()
        val portrait = Robolectric.buildActivity(MyHeadPortraitComposeActivity::class.java).setup().get()
        val picture = File(portrait.cacheDir, "new.png")
        picture.outputStream().use { Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // imageSource is set to 1 by hand before the upload; the wait below takes its return to 0
        // as the end of the upload.
        portrait.imageSource.intValue = 1
        uploadMyAvatar(portrait, Uri.fromFile(picture))
        waitFor("the upload") { portrait.imageSource.intValue == 0 }

        tabController.resume()
        ScreenProbe.nodes(tabController.get())
        // assertNotSame compares references, so this passes only if a different AvatarView
        // instance is found after resume.
        assertNotSame("the me tab shows the avatar anew", shownBefore, avatarOf(tabController.get(), user.uid))
        // The channel entry for this uid must carry the same cache key the upload left in
        // myAvatarKey.
        assertEquals(myAvatarKey.value, WKIM.getInstance().channelManager.getChannel(user.uid, 1.toByte())!!.avatarCacheKey)

        // Another user opens my card: it shows my name and loads my avatar from the server.
        user.server.store().registerByUsername("Ben", "ben_avatar", "secret123", "d2")
        // Logging in the second account and saving its reply makes it the current user, so the
        // card is opened as someone else.
        val ben = user.server.store().login("ben_avatar", "secret123", "d2", true)
        AppConfig.saveUserInfo(Gson().fromJson(ben, UserInfoEntity::class.java))
        val card = Robolectric.buildActivity(UserDetailComposeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailComposeActivity::class.java).putExtra("uid", user.uid)).setup().get()
        // The card fills in asynchronously, so the test waits until the first user's name appears
        // among its texts.
        waitFor("the card") { "Mia" in ScreenProbe.texts(card) }
        // avatarOf asserts that the card shows an AvatarView for the first user's uid.
        avatarOf(card, user.uid)
        // The bytes served at the avatar URL must equal the PNG written above, so the server holds
        // the new picture.
        assertArrayEquals(picture.readBytes(), URL(AppConfig.getAvatarUrl(user.uid)).readBytes())
    }

    private fun avatarOf(activity: android.app.Activity, uid: String): AvatarView {
        // Each matching view is collected before its children are searched, so results follow tree
        // order and found[0] is the first match.
        fun find(v: View): List<AvatarView> =
            (if (v is AvatarView && v.channelId == uid) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { find(v.getChildAt(it)) } else emptyList())
        val found = find(activity.window.decorView)
        assertTrue("an avatar of $uid is shown", found.isNotEmpty())
        return found[0]
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // Unlike a plain deadline loop, this throws once 30 s pass, naming what it waited for.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
