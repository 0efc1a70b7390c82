package wallet

import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.wallet.entity.RedPacketDetailResponse
import com.cyrovio.wallet.entity.WalletListResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import walletnet.WalletRetrofitHolder

class WalletModel : WKBaseModel() {

    /**
     * Built on first use, then reused for every call on this model.
     */
    @get:JvmName("apiService")
    val api: WalletApi by lazy { WalletRetrofitHolder.create(WalletApi::class.java) }

    /** The payment API, under the names the screens call it by. */
    val sharedService: WalletApi
        get() = api

    fun getApi(): WalletApi = api

    fun api(): WalletApi = api

    fun service(): WalletApi = api

    fun loadWallets(callback: ResultCallback) {
        subscribeWithCallback(api.getWalletList(), callback)
    }

    fun loadWallets(callback: wallet.ResultCallback<WalletListResponse>) {
        subscribeWithCallback(api.getWalletList(), callback)
    }

    /** The wallets again, for the balance card after a transfer. */
    fun loadBalance(callback: ResultCallback) {
        subscribeWithCallback(api.getWalletList(), callback)
    }

    /** The wallets (currencies and balances) the transfer page picks from. */
    fun loadContacts(callback: ResultCallback) {
        subscribeWithCallback(api.getWalletList(), callback)
    }

    fun loadRedPacketDetail(redPacketId: String, callback: ResultCallback) {
        subscribeWithCallback(api.getRedPacketDetail(redPacketId), callback)
    }

    fun loadRedPacketDetail(redPacketId: String, callback: wallet.ResultCallback<RedPacketDetailResponse>) {
        subscribeWithCallback(api.getRedPacketDetail(redPacketId), callback)
    }

    /** The red packet's state, to tell whether it can still be opened. */
    fun queryRedPacket(redPacketId: String, callback: wallet.ResultCallback<RedPacketDetailResponse>) {
        subscribeWithCallback(api.getRedPacketDetail(redPacketId), callback)
    }

    fun <T : Any> subscribeWithCallback(observable: Observable<T>, callback: wallet.ResultCallback<T>) {
        Companion.subscribeWithCallback(observable, callback)
    }

    companion object {
        /**
         * One shared model for all callers, created on first access.
         */
        @get:JvmName("sharedInstance")
        val instance: WalletModel by lazy { WalletModel() }

        /** The shared model, under the lazy names its callers read. */
        @JvmField
        val lazyInstance: Lazy<WalletModel> = lazy { instance }

        @JvmField
        val sharedServiceLazy: Lazy<WalletModel> = lazyInstance

        @JvmStatic
        fun getInstance(): WalletModel = instance

        // Runs the request on the IO scheduler and delivers the result on the main thread.
        @JvmStatic
        fun subscribeWithCallback(
            observable: Observable<*>,
            callback: ResultCallback
        ) {
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultForwardCallback(callback))
        }

        @JvmStatic
        fun subscribe(observable: Observable<*>, callback: ResultCallback) {
            subscribeWithCallback(observable, callback)
        }

        /**
         * As above for the screens' typed callbacks: the parsed response, or the HTTP error code
         * and message.
         */
        fun <T : Any> subscribeWithCallback(observable: Observable<T>, callback: wallet.ResultCallback<T>) {
            subscribeWithCallback(observable, TypedCallback(callback))
        }

        fun <T : Any> subscributeWithCallback(observable: Observable<T>, callback: wallet.ResultCallback<T>) {
            subscribeWithCallback(observable, callback)
        }

        /** As above for the callbacks that take the raw result (e.g. the withdraw form's provider). */
        @JvmStatic
        fun subscributeWithCallback(observable: Observable<*>, callback: ResultCallback) {
            subscribeWithCallback(observable, callback)
        }
    }

    /** Hands the untyped result on to a typed callback. */
    private class TypedCallback<T>(val callback: wallet.ResultCallback<T>) : ResultCallback {
        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(data: Any) {
            callback.onSuccess(data as T)
        }

        override fun onFailure(errCode: Int, errMsg: String) {
            callback.onFailure(errCode, errMsg)
        }
    }
}
