/*
 * A success that is not a CommonResponse throws ClassCastException from the cast; failure code and
 * msg are discarded.
 */
package api

import app.net.api.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse

/**
 * 忽略结果的 [ResultCallback]，成功时只要求结果为 [CommonResponse]。
 */
class IgnoreResponseCallback : ResultCallback {
    override fun onSuccess(response: Any) {
        response as CommonResponse
    }

    override fun onFailure(code: Int, msg: String) {
    }
}
