package app.notifications

import android.app.NotificationManager
import app.jobs.ChannelManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the application's start sets up for notifications: the new-message and call channels, and
 * the push channel with the app's package as the id its push token is sent with.
 */
@RunWith(RobolectricTestRunner::class)
class StartChannelsTest {
    @Test
    fun channelsExistOnceTheAppHasStarted() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("wk_new_msg_notification"))
        assertNotNull(manager.getNotificationChannel("wk_new_rtc_notification"))
        assertTrue(ChannelManager2.manager.started)
        assertEquals(app.packageName, ChannelManager2.manager.channelId)
    }
}
