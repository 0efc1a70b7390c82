/*
 * Checks that a push token delivered to the Xiaomi, Huawei or Vivo entry point ends up stored by
 * StubServer for the signed-in user as an array of token, vendor and package. The vendor is set
 * through ShadowBuild's manufacturer before ChannelManager2.manager.start(), and start runs only
 * after setUp has given the manager the app's package and context. The tests wait by polling the
 * server's store while draining the main looper. A failed or empty registration, or a device with
 * no saved user, must leave no token on the server.
 */
package com.cyrovio.push.push

import android.app.Application
import android.os.Looper
import app.jobs.ChannelManager2
import com.cyrovio.base.config.AppConfig
import com.cyrovio.uikit.user.SignedInUser
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * A vendor push service's token, handed to the app's receiver for that vendor, reaches the backend
 * stand-in with the app's package and the vendor the push channel picked at start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTokenTest {
    /**
     * Holds the signed-in account, and also the server whose store is queried for the device
     * token.
     */
    private lateinit var me: SignedInUser

    @Before
    fun setUp() {
        me = SignedInUser("Pusher", "pusher_1")
        val app = RuntimeEnvironment.getApplication()
        // The package and the context must be set before any start() call, because the reported
        // token includes the package.
        ChannelManager2.manager.appPackage = app.packageName
        ChannelManager2.manager.contextRef = java.lang.ref.WeakReference(app)
    }

    @After
    fun tearDown() {
        AppConfig.saveUserInfo(null)
        // Each test stops the server that its SignedInUser owns.
        me.server.stop()
    }

    @Test
    fun eachVendorsTokenIsReportedToTheServer() {
        // The manufacturer is set before start() so that the channel's choice of vendor follows
        // it.
        ShadowBuild.setManufacturer("Xiaomi")
        ChannelManager2.manager.start()
        XiaoMiMessageReceiver().onReceiveRegisterResult(RuntimeEnvironment.getApplication(), MiPushCommandMessage("register", listOf("mi-reg-1"), 0))
        waitForToken("mi-reg-1")
        assertArrayEquals(arrayOf("mi-reg-1", "xiaomi", RuntimeEnvironment.getApplication().packageName), me.server.store().deviceToken(me.uid))

        ShadowBuild.setManufacturer("HUAWEI")
        // Restarted after the change, so a later report is labeled huawei and not xiaomi.
        ChannelManager2.manager.start()
        HuaweiHmsMessageService().onNewToken("hw-token-2", null)
        waitForToken("hw-token-2")
        assertEquals("huawei", me.server.store().deviceToken(me.uid)[1])

        VivoPushMessageReceiverImpl().b("vivo-reg-3")
        waitForToken("vivo-reg-3")
    }

    @Test
    fun failedRegistrationsAndSignedOutDevicesReportNothing() {
        // The OPPO stand-in answers the registration RegisterTask starts with "unsupported".
        ShadowBuild.setManufacturer("OPPO")
        ChannelManager2.manager.start()
        // A register command that failed, and an empty id, are not reported.
        XiaoMiMessageReceiver().onCommandResult(RuntimeEnvironment.getApplication(), MiPushCommandMessage("register", listOf("mi-bad"), 70000001))
        HuaweiHmsMessageService().onNewToken("", null)
        // Signs out before the Vivo token arrives, so that report has no user to go with.
        AppConfig.saveUserInfo(null)
        VivoPushMessageReceiverImpl().b("vivo-signed-out")
        // There is nothing to wait for when nothing should arrive, so it drains for a fixed 1.5 s.
        settle()
        assertNull(me.server.store().deviceToken(me.uid))
    }

    private fun settle() {
        val end = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun waitForToken(token: String) {
        val end = System.currentTimeMillis() + 30_000
        // Only the first element, the token, is compared; the loop fails after 30 s.
        while (me.server.store().deviceToken(me.uid)?.get(0) != token) {
            assertTrue("timed out waiting for $token", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
