package com.cyrovio.security.ui.device

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import com.cyrovio.TSApplication
import com.cyrovio.base.config.AppConfig
import com.cyrovio.security.ui.SecurityTestServer
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** 登录设备管理: the account's devices from the server, deleting one, the device lock switch. */
// The sign-out case last: after it, this class's next screen was seen not to recompose.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceManageTest {
    private val backend = SecurityTestServer()

    @After
    fun tearDown() {
        ScreenProbe.settle()
        backend.stop()
    }

    private fun open() = Robolectric.buildActivity(DeviceManageComposeActivity::class.java).setup().get()

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun devicesAreListedAnotherOneIsDeletedAndTheLockIsSaved() {
        val activity = open()
        backend.await({ ScreenProbe.texts(activity) }) { ScreenProbe.texts(activity).containsAll(listOf("This Phone（本机）", "Old Phone")) }

        ScreenProbe.click(activity, "Old Phone")
        confirm()
        backend.await { activity.devices.value.size == 1 }
        assertEquals(listOf("device-2"), activity.devices.value.map { it.device_id })
        assertTrue("Old Phone" !in ScreenProbe.texts(activity))

        ScreenProbe.toggle(activity, "登录保护")
        backend.await { AppConfig.getUserInfo().setting.device_lock == 1 }
        assertEquals(1, backend.user().setting["device_lock"])

        // The server forgot the old phone too: the list asked again has only this device.
        val again = open()
        backend.await { again.devices.value.isNotEmpty() }
        assertEquals(listOf("device-2"), again.devices.value.map { it.device_id })
    }

    @Test
    @Config(application = TSApplication::class)
    fun thisDeviceDeletedSignsOut() {
        val activity = open()
        backend.await { activity.devices.value.size == 2 }
        // What the page's delete confirmation calls, for the device in hand.
        device.DevicePresenter(activity).removeDevice("device-2")
        backend.await { AppConfig.getToken().isEmpty() }
    }
}
