// Stands in for OkHttp's shrunk HTTP/2 members under the names DeferredAction's copy of the connection's
// stream-reset task uses: x = the connection's writer, i = rstStream, a = close (internal).
package com.cyrovio.security.ui

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Writer

internal val Http2Connection.x: Http2Writer get() = writer

internal fun Http2Writer.i(streamId: Int, errorCode: ErrorCode) = rstStream(streamId, errorCode)

internal fun Http2Connection.a(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) =
    http2.Http2Internals.close(this, connectionCode, streamCode, cause)
