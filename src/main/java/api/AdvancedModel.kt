package api

import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import io.reactivex.rxjava3.core.Observable

/** Requests of the advanced module: receipts, and a conversation's own settings. */
object AdvancedModel : WKBaseModel() {

    /** Runs [observable]; [listener] gets the body, or null on failure. */
    fun <T : Any> request(observable: Observable<T>, listener: ResultListener<T>) {
        request(observable, object : ResultCallback {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(data: Any?) {
                listener.onResult(data as T?)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                listener.onResult(null)
            }
        })
    }

    /** Sets [key] to [value] in the viewer's settings of group [groupNo]; [callback] gets (code, msg). */
    fun updateGroupSetting(groupNo: String, key: String, value: Int, callback: (Int, String?) -> Unit) {
        request(
            WKBaseModel.createService(UserApi::class.java).updateGroupSetting(groupNo, mutableMapOf<String, Any>(key to value)),
            settingCallback(callback)
        )
    }

    /** Sets [key] to [value] in the viewer's settings of the chat with [uid]; [callback] gets (code, msg). */
    fun updatePersonalSetting(uid: String, key: String, value: Int, callback: (Int, String?) -> Unit) {
        request(
            WKBaseModel.createService(UserApi::class.java).updateUserSetting(uid, mutableMapOf<String, Any>(key to value)),
            settingCallback(callback)
        )
    }

    private fun settingCallback(callback: (Int, String?) -> Unit) = object : ResultCallback {
        override fun onSuccess(data: Any?) {
            callback(200, "")
        }

        override fun onFailure(errCode: Int, errMsg: String?) {
            callback(errCode, errMsg)
        }
    }
}
