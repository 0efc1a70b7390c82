/*
 * Both outcomes call target.e with a code and message: the CommonResponse's status and msg on
 * success, and the failure's own code and msg otherwise.
 */
package api

import androidx.media3.common.l_2
import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse

/**
 * 把请求的成功结果（状态码与消息）和失败结果都转给 [l_2]。
 */
class PlayerCallback(val target: l_2) : ResultCallback {
    override fun onSuccess(response: Any) {
        val commonResponse = response as CommonResponse
        target.e(
            commonResponse.status,
            commonResponse.msg
        )
    }

    override fun onFailure(code: Int, msg: String) {
        target.e(code, msg)
    }
}
