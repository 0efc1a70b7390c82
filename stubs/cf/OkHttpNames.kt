// Stands in for OkHttp classes under their shrunk names: g0_2 = OkHttpClient (g0_2(builder) builds
// one), f0_2 = OkHttpClient.Builder (its shrunk fields write through to a real builder),
// g_2(dir) = the HTTP Cache, a0_2 = Interceptor written as a(chain) on the real chain (hf.e_2), j0_2 = Request (j0_2(builder) builds one),
// s0_2 = Response, r0 = Response.Builder.
package cf

import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

typealias g0_2 = OkHttpClient
typealias j0_2 = Request
typealias s0_2 = Response
typealias r0 = Response.Builder

/** Builds the client from [builder]. */
fun g0_2(builder: f0_2): OkHttpClient = builder.builder.build()

/** Builds the request from [builder]. */
fun j0_2(builder: Request.Builder): Request = builder.build()

/** The HTTP response cache in [directory], up to 10 MiB. */
fun g_2(directory: File): Cache = Cache(directory, 10L * 1024L * 1024L)

/**
 * OkHttpClient.Builder with its shrunk field names. Timeouts are in milliseconds; a TLS socket
 * factory takes effect once its trust manager (q) is set too.
 */
class f0_2 {
    val builder = OkHttpClient.Builder()

    /** The dispatcher or the connection pool, whichever is given. */
    var b: Any? = null
        set(value) {
            field = value
            when (value) {
                is ConnectionPool -> builder.connectionPool(value)
                is Dispatcher -> builder.dispatcher(value)
            }
        }

    /** Application interceptors. */
    val c: MutableList<Interceptor> get() = builder.interceptors()

    /** Network interceptors. */
    val d: MutableList<Interceptor> get() = builder.networkInterceptors()

    var l: Cache? = null
        set(value) {
            field = value
            builder.cache(value)
        }

    var p: SSLSocketFactory? = null
        set(value) {
            field = value
            applyTls()
        }

    var q: X509TrustManager? = null
        set(value) {
            field = value
            applyTls()
        }

    /** The certificate chain cleaner; OkHttp derives it from the trust manager given in q. */
    var v: Any? = null

    var t: HostnameVerifier? = null
        set(value) {
            field = value
            if (value != null) builder.hostnameVerifier(value)
        }

    var w: Int = 0
        set(value) {
            field = value
            builder.callTimeout(value.toLong(), TimeUnit.MILLISECONDS)
        }

    var x: Int = 10_000
        set(value) {
            field = value
            builder.connectTimeout(value.toLong(), TimeUnit.MILLISECONDS)
        }

    var y: Int = 10_000
        set(value) {
            field = value
            builder.readTimeout(value.toLong(), TimeUnit.MILLISECONDS)
        }

    var z: Int = 10_000
        set(value) {
            field = value
            builder.writeTimeout(value.toLong(), TimeUnit.MILLISECONDS)
        }

    private fun applyTls() {
        val factory = p
        val manager = q
        if (factory != null && manager != null) builder.sslSocketFactory(factory, manager)
    }
}

/** An interceptor written against the shrunk name a(chain); OkHttp's intercept hands it the real chain. */
interface a0_2 : Interceptor {
    fun a(chain: hf.e_2): Response

    override fun intercept(chain: Interceptor.Chain): Response = a(chain as hf.e_2)
}
