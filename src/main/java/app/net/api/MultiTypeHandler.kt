package app.net.api

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the shared client; kind picks its job.
 * 0: logs each call's method, URL, HTTP code and time.
 * 1: passes the call on unchanged.
 */
class MultiTypeHandler(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when (kind) {
            0 -> {
                val start = System.nanoTime()
                val response = chain.proceed(request)
                val tookMs = (System.nanoTime() - start) / 1_000_000
                Log.d(TAG, request.method + " " + request.url + " -> " + response.code + " (" + tookMs + " ms)")
                response
            }
            else -> chain.proceed(request)
        }
    }

    companion object {
        private const val TAG = "HttpClient"
    }
}
