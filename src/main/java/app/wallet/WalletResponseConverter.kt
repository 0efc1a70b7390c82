/*
 * Retrofit response converter that checks the JSON body for a disabled-wallet error and otherwise
 * parses it with Gson into the requested type. If success is false and error.code matches the
 * disabled code, it posts a main-thread jump to the forbidden screen and throws
 * WalletDisabledException. Malformed or non-object JSON skips the check and still reaches Gson.
 */
package app.wallet

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyrovio.wallet.entity.HasPaymentPasswordResponse
import com.cyrovio.wallet.net.WalletDisabledException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

class WalletResponseConverter(
    val responseType: Type
) : Converter<ResponseBody, Any?> {

    companion object {
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(HasPaymentPasswordResponse::class.java, HasPaymentPasswordResponseAdapter())
            .create()
    }

    override fun convert(value: ResponseBody): Any? {
        try {
            // The body can be read only once, so the string is kept for both the check and Gson.
            val responseBody = value.string()
            
            // 检测钱包禁用状态
            try {
                val jsonObject = JSONObject(responseBody)
                // A missing success field counts as true, so only an explicit false is inspected.
                val success = jsonObject.optBoolean("success", true)
                
                if (!success && jsonObject.has("error")) {
                    val error = jsonObject.optJSONObject("error")
                    if (error != null) {
                        val code = error.optString("code", "")
                        if (code == "Feivoo.Payment:Wallet:Disabled") {
                            Log.d("WalletConverter", "检测到钱包禁用，跳转到钱包禁止页面")
                            val message = error.optString("message", "")
                            
                            // 在主线程中处理页面跳转
                            Handler(Looper.getMainLooper()).post(
                                DisabledWalletRunnable(
                                    message = message,
                                    kind = 0
                                )
                            )
                            
                            throw WalletDisabledException("钱包已被禁用")
                        }
                    }
                }
            } catch (e: WalletDisabledException) {
                // 重新抛出钱包禁用异常
                throw e
            } catch (e: Exception) {
                // 忽略其他解析异常，继续正常处理
                Log.e("WalletConverter", "检查钱包禁用错误失败: ${e.message}")
            }
            
            // 使用 Gson 解析为对象
            return gson.fromJson(responseBody, responseType)
        } finally {
            // The body is closed on every path, including when the exception is thrown.
            value.close()
        }
    }
}
