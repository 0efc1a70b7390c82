// Stands in for OkHttp's internal HTTP/2 connection close under the name LiveUiAction's copy of the connection's
// reader task uses.
package com.cyrovio.live.ui

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

internal fun Http2Connection.close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) =
    http2.Http2Internals.close(this, connectionCode, streamCode, cause)
