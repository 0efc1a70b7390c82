package wallet

import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import redpacket.ServiceFactory

class WalletModel : WKBaseModel() {

    /**
     * Built on first use, then reused for every call on this model.
     */
    val api: WalletApi by lazy { ServiceFactory.create(WalletApi::class.java) }

    fun loadWallets(callback: ResultCallback) {
        subscribeWithCallback(api.getWalletList(), callback)
    }

    fun loadRedPacketDetail(redPacketId: String, callback: ResultCallback) {
        subscribeWithCallback(api.getRedPacketDetail(redPacketId), callback)
    }

    companion object {
        /**
         * One shared model for all callers, created on first access.
         */
        val instance: WalletModel by lazy { WalletModel() }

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
    }
}
