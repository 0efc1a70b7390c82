/*
 * Reports any request outcome to target.onResult: success through the CommonResponse's status and
 * msg, throwing ClassCastException for another type, and failure through its code and msg
 * unchanged.
 */
package api

import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.security.ui.SecurityCallback

/**
 * 把请求的成功结果（状态码与消息）和失败结果都转给 [SecurityCallback]。
 */
class PasswordUiCallback(val target: SecurityCallback) : ResultCallback {
    override fun onSuccess(response: Any) {
        val commonResponse = response as CommonResponse
        target.onResult(
            commonResponse.status,
            commonResponse.msg
        )
    }

    override fun onFailure(code: Int, msg: String) {
        target.onResult(code, msg)
    }
}
