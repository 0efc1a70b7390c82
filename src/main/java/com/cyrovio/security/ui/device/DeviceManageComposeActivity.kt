/*
 * Hosts the device management screen. It reads the saved device-lock flag from the user settings,
 * asks DevicePresenter to load the device list, and draws DeviceManageScreen from two Compose
 * states. The list state is shared: devices, deviceList and currentDevices all reach the same
 * object, so anything written to it redraws the screen. Toggling the lock only sends the new value
 * through AccountModel, and the switch itself moves only when setLockState runs. Deleting a device
 * first asks for confirmation, and only then calls the presenter.
 */
package com.cyrovio.security.ui.device

import account.presenter.AccountModel
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.chat.util.MessageListener
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.exoplayer.analytics.e_2
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoSetting
import com.cyrovio.droid.R
import com.cyrovio.security.entity.DeviceEntity
import context.AppContextHolder
import presenter.DevicePresenter
import presenter.LoadingView
import util.ConfirmDialogs

/**
 * 设备管理Compose宿主Activity
 */
class DeviceManageComposeActivity : L8ComposeActivity(), LoadingView {

    val presenter by lazy { DevicePresenter(this) }

    /** The device list as DevicePresenter loads it (and deleting one leaves it). */
    @JvmField
    val devices: MutableState<List<DeviceEntity>> = mutableStateOf(emptyList())
    val deviceList: MutableState<List<DeviceEntity>> get() = devices

    private var currentLockState by mutableStateOf(false)
    /**
     * This delegates to devices rather than holding a copy, so the screen reads the same state the
     * presenter fills.
     */
    private var currentDevices by devices

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userInfo: UserInfoSetting? = AppConfig.getUserInfo().setting
        // A missing settings object counts as unlocked, and only device_lock == 1 means on, so a
        // value such as 2 also reads as off.
        currentLockState = (userInfo != null && userInfo.device_lock == 1)

        // The list starts empty and the screen recomposes once devices is filled.
        presenter.load()

        setL8Content {
            DeviceManageScreen(
                lockEnabled = currentLockState,
                devices = currentDevices,
                onToggleLock = ::toggleLock,
                onDelete = ::confirmDelete,
                onBack = ::finish,
            )
        }
    }

    private fun toggleLock(enabled: Boolean) {
        val model = AccountModel()
        // This leaves currentLockState unchanged. Passing true sends 1 and passing false sends 0.
        model.updateIntSetting("device_lock", if (enabled) 1 else 0, e_2(enabled, this))
    }

    private fun confirmDelete(device: DeviceEntity) {
        ConfirmDialogs.show(
            this,
            "删除设备",
            "上次登录:${device.last_login}",
            true,
            "",
            "删除设备",
            getColor(R.color.red),
            MessageListener { if (it == 1) presenter.removeDevice(device.device_id) },
        )
    }

    override fun showError(message: String?) {
        val toast = Toast.makeText(AppContextHolder.instance.getContext(), message, Toast.LENGTH_SHORT)
        // The toast sits at the top, offset 400 pixels downward.
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }

    override fun hideLoading() {}

    /** The device lock as saved (the switch follows it once the server agreed). */
    fun setLockState(enabled: Boolean) {
        currentLockState = enabled
    }
}
