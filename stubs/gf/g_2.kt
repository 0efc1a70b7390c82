// Stands in for gf.g_2, OkHttp's Exchange.ResponseBodySource under its shrunk name: the response
// body source that reports its end (or failure) to the exchange.
package gf

import hf.OkHttpInternals
import okhttp3.internal.connection.Exchange
import okio.Source

fun g_2(exchange: Exchange, source: Source, contentLength: Long): Source =
    OkHttpInternals.responseBodySource(exchange, source, contentLength)
