package walletnet

import app.net.api.ApiHolder
import app.wallet.ConverterFactory
import com.cyrovio.base.config.AppConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * The wallet's Retrofit (its own converter, over the app's one OkHttp client), built on first use
 * by ServiceFactory.
 */
object WalletRetrofitHolder {
    @Volatile
    @JvmField
    var retrofit: Retrofit? = null

    /**
     * A service of the wallet's Retrofit, building it on first use on the API root, as
     * ServiceFactory index 11 does.
     */
    @JvmStatic
    fun <T> create(service: Class<T>): T {
        if (retrofit == null) {
            synchronized(WalletRetrofitHolder::class.java) {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(AppConfig.baseUrl)
                        .client(ApiHolder.okHttpClient())
                        .addConverterFactory(ConverterFactory())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                }
            }
        }
        return retrofit!!.create(service)
    }
}
