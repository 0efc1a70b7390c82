/*
 * Robolectric tests for the lock screen shown when the app returns to the foreground. The first
 * test registers the tracker built from l4_2(7) for activity lifecycle callbacks. It stops the
 * only activity so that lock_start_time is stored and the badge is zeroed, then restarts it and
 * reads the activity queue for the lock screen. The second test calls
 * SecurityCallback.isLockScreenDue directly. Both tests depend on setUp binding the two
 * SecurityCallback endpoints and saving a user with a lock password and a one-minute lock time.
 */
package com.cyrovio

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.AppContextHolder
import app.jobs.ChannelManager2
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.security.ui.SecurityCallback
import com.google.android.gms.internal.measurement.l4_2
import date.DateFormatter
import lifecycle.LifecycleCallback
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
import java.time.Duration

/**
 * The foreground tracker as TSApplication registers it (l4_2 kind 7 with its lifecycle hook) and
 * the security module's lock screen check it triggers when the app comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForegroundLockTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.instance.init(app)
        ConstantsHolder.endpoints.setMethod("chow_check_lock_screen_pwd", SecurityCallback(29))
        ConstantsHolder.endpoints.setMethod("push_update_device_badge", SecurityCallback(26))
        val user = UserInfoEntity()
        user.uid = "u1"
        user.token = "token-1"
        user.lock_screen_pwd = "digest"
        // One minute here means a 60-second threshold: the second test expects 30 seconds away to
        // be too little and exactly 60 seconds to be enough.
        user.lock_after_minute = 1
        AppConfig.saveUserInfo(user)
    }

    private fun setAwaySince(secondsAgo: Long) {
        // commit() writes synchronously, so the next check reads the backdated value. The stored
        // time uses the units of DateFormatter.currentTime(), which these tests treat as seconds.
        AppConfigStore.getInstance().editor.putLong("lock_start_time", DateFormatter.currentTime() - secondsAgo).commit()
    }

    @Test
    fun comingBackAfterTheLockTimeOpensTheLockScreen() {
        val tracker = l4_2(7)
        tracker.b = LifecycleCallback(11)
        app.registerActivityLifecycleCallbacks(tracker.c as ActivityLifecycleTracker)
        // The badge is set to a nonzero value first, so reading 0 after stopping shows that the
        // background step cleared it.
        ChannelManager2.manager.updateBadge(5)

        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // A second on the main looper lets work posted by the start callbacks run before the queue
        // of started activities is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // First start: nothing was stored yet, so no lock screen.
        assertNull(shadowOf(app).nextStartedActivity)

        screen.pause().stop()
        // Going to the background clears the badge and stores when the app left.
        assertEquals(0, ChannelManager2.manager.badgeCount)
        val left = AppConfigStore.getInstance().preferences.getLong("lock_start_time", 0L)
        assertTrue(DateFormatter.currentTime() - left in 0..2)

        // The time is set two minutes back against a one-minute lock, so the restart must start
        // the lock screen.
        setAwaySince(120)
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.cyrovio.security.ui.CheckLockScreenPwdComposeActivity", opened.component?.className)
    }

    @Test
    fun lockScreenIsDueOnlyWithAPasswordAfterTheLockTimeAndNotAfterTheAlbum() {
        setAwaySince(30)
        assertFalse(SecurityCallback.isLockScreenDue())

        setAwaySince(60)
        assertTrue(SecurityCallback.isLockScreenDue())

        // Back from the system album the app opened itself: no lock, and only this once.
        AppContextHolder.instance.openSystemAlbum = true
        assertFalse(SecurityCallback.isLockScreenDue())
        assertFalse(AppContextHolder.instance.openSystemAlbum)
        assertTrue(SecurityCallback.isLockScreenDue())

        val user = AppConfig.getUserInfo()
        user.lock_screen_pwd = ""
        AppConfig.saveUserInfo(user)
        assertFalse(SecurityCallback.isLockScreenDue())
    }
}
