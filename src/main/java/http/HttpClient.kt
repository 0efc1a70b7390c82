package http

import okhttp3.OkHttpClient

/** An OkHttp client. */
typealias HttpClient = OkHttpClient

/** Builds the OkHttp client the builder describes. */
fun HttpClient(builder: HttpClientBuilder): HttpClient = builder.build()
