// Stands in for OkHttp's shrunk HTTP/2 members under the names SettingsAction's copy of the connection's
// pushed-data task uses: x = the connection's writer, i = rstStream, z_2 = the pushed-stream set (private).
package com.cyrovio.uikit.setting

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Writer

internal val Http2Connection.x: Http2Writer get() = writer

internal fun Http2Writer.i(streamId: Int, errorCode: ErrorCode) = rstStream(streamId, errorCode)

internal val Http2Connection.z_2: MutableSet<Int> get() = http2.Http2Internals.currentPushRequests(this)
