package callback

import android.util.Log
import app.push.PushConfig
import com.heytap.msp.push.callback.ICallBackResultService
import pushtoken.PushTokenReporter

/**
 * The OPPO (HeyTap) push service's answers to this app, by [kind]; 16 is the one RegisterTask
 * registers with: a registration id given with code 0 is reported to the server like the other
 * vendors' tokens, any other answer is only logged.
 */
class IntCallback(val kind: Int) : ICallBackResultService {
    override fun onRegister(responseCode: Int, registerId: String?) {
        if (responseCode == 0 && !registerId.isNullOrEmpty()) {
            PushTokenReporter.report(registerId, PushConfig.channelManager.channelId as String?, "")
            return
        }
        Log.e("OPPO推送", "register failed: $responseCode")
    }

    override fun onUnRegister(responseCode: Int) {
        Log.e("OPPO推送", "unregister: $responseCode")
    }

    override fun onSetPushTime(responseCode: Int, pushTime: String?) {
    }

    override fun onGetPushStatus(responseCode: Int, status: Int) {
    }

    override fun onGetNotificationStatus(responseCode: Int, status: Int) {
    }

    override fun onError(errorCode: Int, message: String?) {
        Log.e("OPPO推送", "error $errorCode: $message")
    }
}
