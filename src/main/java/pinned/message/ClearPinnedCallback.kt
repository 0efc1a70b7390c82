package pinned.message

import com.cyrovio.base.net.entity.CommonResponse
import app.net.api.ErrorCallback
import app.net.api.ResultCallback

class ClearPinnedCallback(val listener: ErrorCallback) : ResultCallback {
    override fun onFailure(code: Int, msg: String?) {
        listener.notifyError(code, msg)
    }

    override fun onSuccess(result: Any) {
        // The result is expected to be a CommonResponse; any other type fails here
        result as CommonResponse
        // Success is reported through notifyError as well, using code 200.
        listener.notifyError(200, "")
    }
}
