/*
 * Success passes the response's status and msg to target.notifyError, and failure passes its code
 * and msg unchanged, so one method receives both outcomes.
 */
package api

import app.net.api.ErrorCallback
import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse

/**
 * 把请求的成功结果（状态码与消息）和失败结果都转给 [ErrorCallback]。
 */
class ForwardingStatusCallback(val target: ErrorCallback) : ResultCallback {
    override fun onSuccess(response: Any) {
        val commonResponse = response as CommonResponse
        target.notifyError(commonResponse.status, commonResponse.msg)
    }

    override fun onFailure(code: Int, msg: String) {
        target.notifyError(code, msg)
    }
}
