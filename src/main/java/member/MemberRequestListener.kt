package member

import app.net.api.ErrorCallback
import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse

/** A members request's reply as code and message: 200 and the server's msg, or its error. */
class MemberRequestListener(private val callback: ErrorCallback) : ResultCallback {
    override fun onSuccess(data: Any?) {
        val response = data as? CommonResponse
        callback.notifyError(200, response?.msg ?: "")
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        callback.notifyError(errCode, errMsg)
    }
}
