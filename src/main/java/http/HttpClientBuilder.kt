package http

import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * The settings of an OkHttp client being built. protocols starts as OkHttp's default
 * [HTTP_2, HTTP_1_1]; callers check it holds no null before they set it.
 */
class HttpClientBuilder {
    var protocols: List<Protocol?> = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)

    fun build(): OkHttpClient = OkHttpClient.Builder().protocols(protocols.filterNotNull()).build()
}
