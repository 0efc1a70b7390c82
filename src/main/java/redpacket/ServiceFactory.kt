/*
 * Creates objects by integer index, for use as a Lazy initializer. Most indexes return a new
 * object, while several perform an action or read a value and return Unit. Two branches build a
 * shared Retrofit instance once, with double-checked locking, and then create API proxies from it.
 * The wallet branch stores its instance in WalletRetrofitHolder with a custom converter and an
 * RxJava3 call adapter; the live branch stores its instance in ApiClient with Gson and no call
 * adapter.
 */
package redpacket

import cf.f0_2
import cf.g0_2
import com.cyrovio.base.config.AppConfig
import com.cyrovio.live.net.ApiClient
import com.cyrovio.live.net.LiveApi
import com.cyrovio.live.ui.RoomScreenItems as RoomScreenKt
import com.cyrovio.uikit.chat.ChatComposables
import com.cyrovio.uikit.view.CircleProgress
import com.cyrovio.wallet.ui.WalletScreens
import app.config.DefaultHolder
import df.e_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.CharDirectionality
import app.net.api.ApiHolder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import router.ActionRouter
import state.AppState
import app.theme.BetTints
import upload.UploadConfig
import upload.UploadQueue
import upload.UploadTracker
import app.chat.util.UiUtils
import wallet.WalletApi
import wallet.WalletModel
import app.wallet.ConverterFactory
import walletnet.WalletRetrofitHolder

/**
 * 按 index 创建对应对象的延迟初始化工厂
 */
class ServiceFactory(val index: Int) : () -> Any? {
    /**
     * Creates a WalletApi proxy on each call, built from the single shared wallet Retrofit.
     */
    private fun createRetrofitService(): WalletApi {
        if (WalletRetrofitHolder.retrofit == null) {
            synchronized(WalletRetrofitHolder::class.java) {
                // The second check inside the lock stops two threads that both saw null from
                // building two Retrofit instances.
                if (WalletRetrofitHolder.retrofit == null) {
                    val builder = Retrofit.Builder()
                        .baseUrl(AppConfig.baseUrl)
                        .client(ApiHolder.okHttpClient())
                        .addConverterFactory(ConverterFactory())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    WalletRetrofitHolder.retrofit = builder.build()
                }
            }
        }
        return WalletRetrofitHolder.retrofit!!.create(WalletApi::class.java)
    }

    override fun invoke(): Any? {
        return when (index) {
            0 -> PaymentPasswordGate()
            1 -> AppState()
            2 -> androidx.compose.runtime.c_2.M(0)
            3 -> {
                var retrofit = ApiClient.retrofit
                if (retrofit == null) {
                    synchronized(ApiClient.INSTANCE) {
                        // Re-reads under the ApiClient lock, so a Retrofit stored by another
                        // thread in the meantime is reused.
                        retrofit = ApiClient.retrofit
                        if (retrofit == null) {
                            retrofit = Retrofit.Builder()
                                .baseUrl(AppConfig.baseUrl)
                                .client(ApiHolder.okHttpClient())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                            ApiClient.retrofit = retrofit
                        }
                    }
                }
                retrofit!!.create(LiveApi::class.java)
            }
            4 -> {
                // Reads the property and discards it; the branch's result is Unit.
                RoomScreenKt.items
                Unit
            }
            5 -> {
                // Indexes 5 and 8 dispatch the same action.
                ActionRouter.dispatch(null, "wk_scan_show")
                Unit
            }
            6 -> {
                ActionRouter.dispatch(null, "chow_reset_login_pwd_view")
                Unit
            }
            7 -> {
                ChatComposables.messageRegex
                Unit
            }
            8 -> {
                ActionRouter.dispatch(null, "wk_scan_show")
                Unit
            }
            9 -> {
                WalletScreens.showMessage("请联系客服重置支付密码")
                Unit
            }
            10 -> WalletModel()
            11 -> createRetrofitService()
            12 -> UploadConfig()
            // Indexes 13, 14 and 15 each return a new, separate empty map, so values from
            // different indexes share no entries.
            13 -> ConcurrentHashMap<Any, Any>()
            14 -> ConcurrentHashMap<Any, Any>()
            15 -> ConcurrentHashMap<Any, Any>()
            16 -> {
                val builder = f0_2()
                builder.w = e_2.b(300L)
                g0_2(builder)
            }
            17 -> UploadQueue()
            18 -> UploadTracker()
            // Maps each directionality's Int value to its entry; if two entries shared a value,
            // the last one would be kept.
            19 -> CharDirectionality.entries.associateBy { it.value } // the stdlib's directionality map (lazy)
            20 -> DefaultHolder()
            21 -> BetTints()
            22 -> Unit
            else -> {
                CircleProgress.linearInterpolator
                UiUtils.dpToPx(3.0f).toFloat()
            }
        }
    }
}
