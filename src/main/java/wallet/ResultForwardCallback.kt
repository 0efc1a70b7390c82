/*
 * Bridges a ResponseObserver to a ResultCallback: successes pass straight through, and failures
 * drop errJson.
 */
package wallet

import app.net.api.ResponseObserver
import app.net.api.ResultCallback

class ResultForwardCallback(
    val callback: ResultCallback
) : ResponseObserver() {

    override fun onSuccess(result: Any) {
        callback.onSuccess(result)
    }

    override fun onFail(code: Int, msg: String, errJson: String) {
        callback.onFailure(code, msg)
    }
}
