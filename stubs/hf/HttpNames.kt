// Stands in for hf.*, OkHttp's okhttp3.internal.http names: e_2 = RealInterceptorChain,
// f = RealResponseBody (content type, length, source).
package hf

typealias e_2 = okhttp3.internal.http.RealInterceptorChain

typealias f = okhttp3.internal.http.RealResponseBody
