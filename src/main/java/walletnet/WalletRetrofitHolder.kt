package walletnet

import retrofit2.Retrofit

/**
 * The wallet's Retrofit (its own converter, over the app's one OkHttp client), built on first use
 * by ServiceFactory.
 */
object WalletRetrofitHolder {
    @Volatile
    @JvmField
    var retrofit: Retrofit? = null
}
