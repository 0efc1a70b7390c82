/*
 * Success and failure reach target through the same notifyError call, so a response with status
 * 200 and msg "ok" arrives as notifyError(200, "ok").
 */
package api

import app.net.api.ErrorCallback
import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse

/**
 * 把请求的成功结果（状态码与消息）和失败结果都转给 [ErrorCallback]。
 */
class ForwardingResultCallback(val target: ErrorCallback) : ResultCallback {
    override fun onSuccess(response: Any) {
        val commonResponse = response as CommonResponse
        target.notifyError(commonResponse.status, commonResponse.msg)
    }

    override fun onFailure(code: Int, msg: String) {
        target.notifyError(code, msg)
    }
}
