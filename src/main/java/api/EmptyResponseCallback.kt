/*
 * Success only checks the type, throwing ClassCastException for anything but a CommonResponse;
 * failures are silently dropped.
 */
package api

import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse

/**
 * 不处理任何结果的 [ResultCallback]，成功时只要求结果为 [CommonResponse]。
 */
class EmptyResponseCallback : ResultCallback {
    override fun onSuccess(response: Any) {
        response as CommonResponse
    }

    override fun onFailure(code: Int, msg: String) {
    }
}
