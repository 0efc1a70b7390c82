// Stands in for OkHttp's shrunk HTTP/2 connection name: o_2 = Http2Connection.
package kf

typealias o_2 = okhttp3.internal.http2.Http2Connection
