// Stands in for OkHttp's shrunk internal names used by an interceptor written against them:
// e_2 = RealInterceptorChain, f(...) = RealResponseBody, and the one-letter members of the chain,
// Request, Headers, Exchange, ExchangeCodec, RealCall, RealConnection and Response(.Builder).
package hf

import java.io.IOException
import okhttp3.Handshake
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.connection.Exchange
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.http.ExchangeCodec
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.RealResponseBody
import okio.BufferedSource
import okio.Sink
import okio.Source

typealias e_2 = RealInterceptorChain

/** The response body read from [source]. */
fun f(contentType: String?, contentLength: Long, source: BufferedSource): ResponseBody =
    RealResponseBody(contentType, contentLength, source)

// The chain: e = request, b(request) = proceed, d = the exchange (network interceptors only).
val RealInterceptorChain.e: Request get() = request()
fun RealInterceptorChain.b(request: Request): Response = proceed(request)
val RealInterceptorChain.d: Exchange? get() = OkHttpInternals.exchange(this)

// Request: b() = newBuilder, b = method, c = headers, d = body.
fun Request.b(): Request.Builder = newBuilder()
val Request.b: String get() = method
val Request.c: Headers get() = headers
val Request.d: RequestBody? get() = body

val Request.Builder.c: Headers.Builder get() = OkHttpInternals.headers(this)

fun Headers.Builder.a(name: String, value: String?): Headers.Builder = add(name, requireNotNull(value))
fun Headers.c(name: String): String? = get(name)

// Exchange: a = call, c = codec, c() = connection, e = hasFailure, e(x) = trackFailure,
// d(expectContinue) = readResponseHeaders, b(request, duplex) = createRequestBody.
val Exchange.a: RealCall get() = OkHttpInternals.call(this)
val Exchange.c: ExchangeCodec get() = OkHttpInternals.codec(this)
fun Exchange.c(): RealConnection = OkHttpInternals.connection(this)
val Exchange.e: Boolean get() = OkHttpInternals.hasFailure(this)
fun Exchange.e(e: IOException) = OkHttpInternals.trackFailure(this, e)
fun Exchange.d(expectContinue: Boolean): Response.Builder? = readResponseHeaders(expectContinue)
fun Exchange.b(request: Request, duplex: Boolean): Sink = createRequestBody(request, duplex)

fun RealCall.g(exchange: Exchange, requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? =
    OkHttpInternals.messageDone(this, exchange, requestDone, responseDone, e)

fun ExchangeCodec.a() = finishRequest()
fun ExchangeCodec.b(request: Request) = writeRequestHeaders(request)
fun ExchangeCodec.d(response: Response): Long = reportedContentLength(response)
fun ExchangeCodec.e(response: Response): Source = openResponseBodySource(response)
fun ExchangeCodec.h() = flushRequest()
fun ExchangeCodec.i(): RealConnection = connection

fun RealConnection.b() = OkHttpInternals.noNewExchanges(this)
val RealConnection.g: Handshake? get() = handshake()
/** The HTTP/2 connection, null on HTTP/1. */
val RealConnection.m: Any? get() = OkHttpInternals.http2Connection(this)

// Response: a = request, b() = newBuilder, d = code, f = headers, g = body.
val Response.a: Request get() = request
fun Response.b(): Response.Builder = newBuilder()
val Response.d: Int get() = code
val Response.f: Headers get() = headers
val Response.g: ResponseBody get() = body!!

// Response.Builder: a = request, e = handshake, g = body, k/l = sent/received millis, a() = build,
// n = the trailers source (this OkHttp reads trailers from the exchange, so it is not kept).
var Response.Builder.a: Request?
    get() = OkHttpInternals.request(this)
    set(value) { if (value != null) request(value) }
var Response.Builder.e: Handshake?
    get() = OkHttpInternals.handshake(this)
    set(value) { handshake(value) }
var Response.Builder.g: ResponseBody?
    get() = OkHttpInternals.body(this)
    set(value) { body(value) }
var Response.Builder.k: Long
    get() = OkHttpInternals.sentRequestAtMillis(this)
    set(value) { sentRequestAtMillis(value) }
var Response.Builder.l: Long
    get() = OkHttpInternals.receivedResponseAtMillis(this)
    set(value) { receivedResponseAtMillis(value) }
var Response.Builder.n: Any?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}
fun Response.Builder.a(): Response = build()
