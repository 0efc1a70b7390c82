/*
 * Adapts an untyped ResultCallback to a PaymentPasswordCallback by turning a
 * HasPaymentPasswordResponse into a yes/no answer.
 */
package wallet

import app.net.api.ResultCallback
import com.cyrovio.wallet.entity.HasPaymentPasswordResponse
import redpacket.PaymentPasswordCallback

class HasPaymentPasswordCallback(
    val callback: PaymentPasswordCallback
) : ResultCallback {

    override fun onSuccess(data: Any) {
        val response = data as HasPaymentPasswordResponse
        if (response.success) {
            // A null result counts as no password set.
            callback.onSuccess(response.result == true)
        } else {
            // A reply with success false is reported with code 400.
            callback.onFailure(400, response.error?.message ?: "")
        }
    }

    override fun onFailure(code: Int, msg: String) {
        callback.onFailure(code, msg)
    }
}
