/*
 * Checks AvatarView inside a real activity. The image view has no drawable before showAvatar, and
 * the test then polls until the avatar served for the user is set. Native graphics mode gives
 * decoded bitmaps real sizes.
 */
package com.cyrovio.base.ui.components

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.activity.ComponentActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.uikit.user.SignedInUser
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The avatar every list and card shows: the placeholder first, then the picture the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarViewTest {
    /**
     * Created at construction. tearDown clears the saved user info and stops this user's server.
     */
    private val me = SignedInUser("Avatar", "avatar_1")

    @After
    fun tearDown() {
        AppConfig.saveUserInfo(null)
        me.server.stop()
    }

    @Test
    fun aUsersAvatarIsLoadedOverThePlaceholder() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val avatar = AvatarView(activity)
        activity.setContentView(avatar)
        avatar.setSize(48f)
        assertNull(avatar.imageView.drawable)

        avatar.showAvatar(me.uid, 1.toByte())

        val end = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds, idling the main looper each pass so the load's callback can
        // set the drawable.
        while (avatar.imageView.drawable == null) {
            assertTrue("the avatar did not load", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val drawable = avatar.imageView.drawable
        // Accepts a BitmapDrawable or any drawable with a positive intrinsic width, and reports
        // the drawable on failure.
        assertTrue(drawable.toString(), drawable is BitmapDrawable || drawable.intrinsicWidth > 0)
    }
}
