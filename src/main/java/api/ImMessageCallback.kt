/*
 * Both outcomes reach target.onResult as a code and message; a success supplies the response's
 * status and msg, so the handler tells outcomes apart only by code.
 */
package api

import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.imsdk.message.ImMessageHandler

/**
 * 把请求的成功结果（状态码与消息）和失败结果都转给 [ImMessageHandler]。
 */
class ImMessageCallback(val target: ImMessageHandler) : ResultCallback {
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
