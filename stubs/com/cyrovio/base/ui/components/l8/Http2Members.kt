// Stands in for OkHttp's internal HTTP/2 connection members under the names DispatchingAction's copies of the
// connection's tasks (incoming stream, settings) use.
package com.cyrovio.base.ui.components.l8

import java.io.IOException
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings

internal val Http2Connection.listener: Http2Connection.Listener get() = http2.Http2Internals.listener(this)

internal val Http2Connection.connectionName: String get() = http2.Http2Internals.connectionName(this)

internal val Http2Connection.streams: MutableMap<Int, Http2Stream> get() = http2.Http2Internals.streams(this)

internal val Http2Connection.taskRunner: TaskRunner get() = http2.Http2Internals.taskRunner(this)

internal fun Http2Connection.close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) =
    http2.Http2Internals.close(this, connectionCode, streamCode, cause)

/** The initial flow-control window the settings give a stream. */
internal fun Settings.windowSize(): Int = initialWindowSize
