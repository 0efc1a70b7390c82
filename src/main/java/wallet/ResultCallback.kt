package wallet

/**
 * The wallet screens' typed callback: the parsed response of a payment call, or the HTTP error
 * code and message (see WalletModel.subscribeWithCallback).
 */
interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(code: Int, msg: String)
}
