/*
 * One interceptor type whose behaviour is chosen by mode. Mode 0 adds identity headers to the
 * request. Mode 1 passes the request on unchanged. Any other value writes the request to the codec
 * and reads the response back. That last branch works in a fixed order: headers, optional body,
 * finishing the request, response headers, then body wrapping and checks on the connection. When
 * exchange.e allows it, a send failure is held back so that a response the server has already
 * produced can still be read.
 */
package app.net.api

import android.os.Build
import android.text.TextUtils

import app.core.AppContextHolder
import app.push2.IndexedHandler
import com.cyrovio.base.config.AppConfig

import cf.a0_2
import cf.j0_2
import cf.r0
import cf.s0_2

import hf.e_2
import hf.f
import hf.*

import java.io.IOException
import java.net.ProtocolException

import okhttp3.internal.http2.ConnectionShutdownException

/**
 * 通过构造器参数 mode 区分三种拦截器的行为
 */
class NetworkInterceptor(val mode: Int) : a0_2 {
    override fun a(chain: e_2): s0_2 {
        return when (mode) {
            // 0 = headerInterceptor
            0 -> {
                val requestBuilder = chain.e.b()
                val headers = HashMap<String, String?>()
                headers["token"] = AppConfig.getToken()
                headers["model"] = Build.MODEL
                headers["os"] = "Android"
                val config = AppContextHolder.appInfo
                headers["appid"] = "YOUR_APP_ID"
                // The as String? casts throw ClassCastException for non-null values that are not
                // strings.
                headers["version"] = config.e as String?
                headers["package"] = config.f as String?

                for ((key, value) in headers) {
                    // TextUtils.isEmpty is true for null and for "", so a missing token or version
                    // drops that header instead of sending it empty.
                    if (!TextUtils.isEmpty(value)) {
                        requestBuilder.c.a(key, value)
                    }
                }
                val request = j0_2(requestBuilder)
                chain.b(request)
            }

            // 1 = applicationInterceptor （空实现：直接放行）
            1 -> {
                chain.b(chain.e)
            }

            // 其他 = 写出请求并读取响应
            else -> {

                // 基础 I/O 初始化
                val exchange = chain.d!!
                val call = exchange.a
                val codec = exchange.c
                val request = chain.e
                val requestBody = request.d
                val sentRequestMillis = System.currentTimeMillis()

                var responseBuilder: r0? = null
                var sendRequestException: IOException? = null
                try {

                    try {
                        codec.b(request)
                    } catch (headerException: IOException) {
                        exchange.e(headerException)
                        throw headerException
                    }

                    // Body bytes are written only when the check on request.b passes and a body
                    // exists. In every other case call.g is invoked instead.
                    if (p6.a_2.z(request.b) && requestBody != null) {

                        // With Expect: 100-continue, the headers are flushed and the response
                        // headers are read early. A non-null builder means the server answered
                        // first, so the body is never written.
                        if ("100-continue".equals(
                                request.c.c("Expect"),
                                ignoreCase = true
                            )
                        ) {
                            try {
                                codec.h()
                            } catch (flushException: IOException) {
                                exchange.e(flushException)
                                throw flushException
                            }
                            responseBuilder = exchange.d(true)
                        }

                        if (responseBuilder == null) {
                            // A duplex body gets a flushed stream that stays open after this
                            // method returns. A normal body is written in full and then closed.
                            if (requestBody.isDuplex()) {
                                try {
                                    codec.h()
                                } catch (flushException: IOException) {
                                    exchange.e(flushException)
                                    throw flushException
                                }
                                requestBody.writeTo(yc.j_2.d(exchange.b(request, true)))
                            } else {
                                val bufferedRequestBody = yc.j_2.d(exchange.b(request, false))
                                requestBody.writeTo(bufferedRequestBody)
                                bufferedRequestBody.close()
                            }
                        } else {
                            call.g(exchange, true, false, null)
                            if (exchange.c().m == null) {
                                codec.i().b()
                            }
                        }
                    } else {
                        call.g(exchange, true, false, null)
                    }

                    // codec.a is skipped for duplex bodies because their stream is still being
                    // written.
                    if (requestBody == null || !requestBody.isDuplex()) {
                        try {
                            codec.a()
                        } catch (finishException: IOException) {
                            exchange.e(finishException)
                            throw finishException
                        }
                    }

                } catch (requestException: IOException) {
                    // ConnectionShutdownException is rethrown at once, and so is any error when
                    // exchange.e is false. Otherwise the error is kept and the response read below
                    // still runs.
                    if (requestException is ConnectionShutdownException) {
                        throw requestException
                    }
                    if (!exchange.e) {
                        throw requestException
                    }
                    sendRequestException = requestException
                }
                try {
                    if (responseBuilder == null) {
                        responseBuilder = exchange.d(false)!!
                    }
                    responseBuilder.a = request
                    responseBuilder.e = exchange.c().g
                    responseBuilder.k = sentRequestMillis
                    responseBuilder.l = System.currentTimeMillis()
                    var response = responseBuilder.a();
                    var code = response.d;

                    // Informational codes are dropped and the next response is read. 101 is
                    // outside the range, so it ends the loop. Example: a 100 followed by a 200
                    // loops once and ends with code 200.
                    while (code == 100 || code in 102..199) {
                        val nextBuilder = exchange.d(false)!!
                        nextBuilder.a = request
                        nextBuilder.e = exchange.c().g
                        nextBuilder.k = sentRequestMillis
                        nextBuilder.l = System.currentTimeMillis()
                        response = nextBuilder.a()
                        code = response.d
                    }

                    val realResponseBody = try {
                        val contentType = response.f.c("Content-Type")
                        val contentLength = codec.d(response)
                        val responseBodySource =
                            gf.g_2(exchange, codec.e(response), contentLength)
                        f(contentType, contentLength, yc.j_2.e(responseBodySource))
                    } catch (bodyException: IOException) {
                        exchange.e(bodyException);
                        throw bodyException;
                    }
                    response = response.b().also {
                        it.g = realResponseBody;
                    }.also {
                        it.n = IndexedHandler(15);
                    }.a();

                    // A close value in the Connection header of either the request or the response
                    // causes codec.i().b() to be called.
                    if ("close".equals(response.a.c.c("Connection"), ignoreCase = true) ||
                        "close".equals(response.f.c("Connection"), ignoreCase = true)
                    ) {
                        codec.i().b()
                    }
                    // Example: a 204 whose body length is 10 throws "HTTP 204 had non-zero
                    // Content-Length: 10". A length of 0 or -1 passes.
                    if ((code == 204 || code == 205) && response.g.contentLength() > 0L) {
                        throw ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response.g.contentLength())
                    }
                    response
                } catch (e2: IOException) {
                    // If sending already failed, the read error is added to it as suppressed and
                    // the send error is thrown, so callers see the first cause.
                    if (sendRequestException != null) {
                        sendRequestException!!.addSuppressed(e2)
                        throw sendRequestException!!
                    }
                    throw e2;
                }
            }
        }
    }
}
