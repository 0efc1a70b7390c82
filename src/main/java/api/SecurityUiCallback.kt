/*
 * Funnels both outcomes into target.notifyError: a success whose CommonResponse has status 200 and
 * msg "ok" becomes notifyError(200, "ok"), exactly as a failure with that code and msg would.
 */
package api

import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.security.ui.ChatPwdSetCallback

/**
 * 把请求的成功结果（状态码与消息）和失败结果都转给 [ChatPwdSetCallback]。
 */
class SecurityUiCallback(val target: ChatPwdSetCallback) : ResultCallback {
    override fun onSuccess(response: Any) {
        val commonResponse = response as CommonResponse
        target.notifyError(
            commonResponse.status,
            commonResponse.msg
        )
    }

    override fun onFailure(code: Int, msg: String) {
        target.notifyError(code, msg)
    }
}
