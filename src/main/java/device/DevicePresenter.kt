package device

import api.DeviceApi
import app.net.api.ResultCallback
import app.sort.ConstantsHolder
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.base.WKBaseView
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.security.entity.DeviceEntity
import com.cyrovio.security.ui.device.DeviceManageComposeActivity
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/** The device page as the presenter sees it: loading and errors (the list goes to its state). */
interface DeviceView : WKBaseView

/**
 * Loads the account's login devices into the device page and deletes one. Deleting the device in
 * hand (self == 1) signs out ("exit_login"); another one just leaves the list.
 */
class DevicePresenter(view: DeviceView) {
    @JvmField
    val viewRef: Reference<DeviceView> = WeakReference(view)

    private val model = WKBaseModel()

    fun load() {
        model.request(WKBaseModel.createService(DeviceApi::class.java).getDevices(), object : ResultCallback {
            override fun onSuccess(data: Any) {
                @Suppress("UNCHECKED_CAST")
                showList(200, "", data as List<DeviceEntity>)
            }

            override fun onFailure(errCode: Int, errMsg: String) = showList(errCode, errMsg, null)
        })
    }

    private fun showList(code: Int, msg: String?, list: List<DeviceEntity>?) {
        val view = viewRef.get() ?: return
        if (code == 200) {
            (view as? DeviceManageComposeActivity)?.devices?.value = list ?: emptyList()
            return
        }
        // Any other status hides loading and shows the server message.
        view.hideLoading()
        view.showError(msg)
    }

    fun removeDevice(deviceId: String) {
        model.request(WKBaseModel.createService(DeviceApi::class.java).deleteDevice(deviceId), object : ResultCallback {
            override fun onSuccess(data: Any) {
                val reply = data as CommonResponse
                onRemoved(reply.status, reply.msg, deviceId)
            }

            override fun onFailure(errCode: Int, errMsg: String) = onRemoved(errCode, errMsg, deviceId)
        })
    }

    private fun onRemoved(code: Int, msg: String?, deviceId: String) {
        val view = viewRef.get() ?: return
        if (code != 200) {
            view.hideLoading()
            view.showError(msg)
            return
        }
        val deviceList = (view as? DeviceManageComposeActivity)?.deviceList ?: return
        val removed = deviceList.value.firstOrNull { it.device_id == deviceId }
        if (removed != null && removed.self == 1) {
            ConstantsHolder.lock.dispatch(null, "exit_login")
            return
        }
        // A new list, so that the page sees a new value.
        deviceList.value = deviceList.value.filter { it.device_id != deviceId }
    }
}
