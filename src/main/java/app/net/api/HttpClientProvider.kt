/*
 * Lazily builds an HTTP client on the first read of httpClient and returns that same client on
 * every later read of this provider. The build sets up a cache directory under the app's cache
 * dir, a connection pool, a TLS socket factory whose only trust manager comes from
 * TrustManagerProvider, a hostname verifier, and an ordered set of interceptors. The two
 * MultiTypeHandler fields are created in init, so the built client holds these exact instances.
 */
package app.net.api

import app.core.AppContextHolder
import tasks.DefaultDispatcher

import cf.f0_2
import cf.g0_2
import cf.g_2

import java.io.File

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

/**
 * HttpClient provider
 *
 */
class HttpClientProvider {


    val networkInterceptor: MultiTypeHandler

    val applicationInterceptor: MultiTypeHandler

    @Volatile
    var client: g0_2? = null

    init {
        networkInterceptor = MultiTypeHandler(0)
        applicationInterceptor = MultiTypeHandler(1)
    }

    val httpClient: g0_2
        get() {
            // This is double-checked locking. The unlocked null test keeps later reads lock-free,
            // and @Volatile lets other threads see the published client. The second test inside
            // the lock stops two racing callers from both building a client.
            if (client == null) {
                synchronized(
                    HttpClientProvider::class.java
                ) {
                    val file =
                        File(AppContextHolder.appInfo.e().cacheDir, "HttpCache")
                    val cache = g_2(file)
                    if (client == null) {
                        val builder = f0_2()
                        builder.l = cache
                        builder.x = df.e_2.b(600L)
                        builder.y = df.e_2.b(600L)
                        builder.z = df.e_2.b(600L)
                        builder.b = okhttp3.ConnectionPool()
                        val socketFactory: SSLSocketFactory
                        try {
                            val instance = SSLContext.getInstance("TLS")
                            instance.init(null, arrayOf<TrustManager>(TrustManagerProvider.trustManager()), null)
                            socketFactory = instance.socketFactory
                        } catch (e: Exception) {
                            // Any TLS setup error escapes the getter and leaves client null, so
                            // the next read runs the whole build again.
                            throw RuntimeException(e)
                        }
                        val manager = TrustManagerProvider.trustManager()
                        if (socketFactory.equals(builder.p)) {
                            manager.equals(builder.q)
                        }
                        builder.p = socketFactory
                        builder.v = nf.e_2.a.c(manager)
                        builder.q = manager
                        builder.t = AppHostnameVerifier()
                        builder.c.add(applicationInterceptor)
                        builder.c.add(NetworkInterceptor(0))
                        builder.c.add(networkInterceptor)
                        builder.d.add(applicationInterceptor)
                        builder.c.add(NetworkInterceptor(1))

                        client = g0_2(builder)
                    }
                }
            }
            return client!!
        }
}
