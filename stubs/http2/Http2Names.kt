// Stands in for OkHttp's HTTP/2 classes (okhttp3.internal.http2) under the short package that the app's copies
// of OkHttp's connection tasks import them from.
package http2

typealias Http2Connection = okhttp3.internal.http2.Http2Connection
typealias Http2Reader = okhttp3.internal.http2.Http2Reader
typealias Http2Stream = okhttp3.internal.http2.Http2Stream
typealias Settings = okhttp3.internal.http2.Settings
