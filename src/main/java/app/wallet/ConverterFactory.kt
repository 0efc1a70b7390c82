/*
 * Retrofit converter factory that sends every response type through WalletResponseConverter and
 * serializes request bodies with a lenient Moshi converter built from a shared Moshi instance.
 */
package app.wallet

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 自定义 Converter.Factory：请求体使用 Moshi 序列化，
 * 响应体交给 WalletResponseConverter 解析并检测钱包禁用状态
 */
class ConverterFactory : Converter.Factory() {

    /**
     * Never returns null, so factories registered after this one never receive a response type.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // 使用 WalletResponseConverter 解析响应
        return WalletResponseConverter(type)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // 使用 Moshi（宽松模式）来序列化请求体
        val moshiFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(app.net.api.ModuleListParser.moshi).asLenient()
        return moshiFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)!!
    }
}
