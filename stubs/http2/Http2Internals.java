// Stands in for the reach OkHttp's HTTP/2 connection tasks have into the connection's own members: Kotlin-internal
// ones (public in the bytecode under $okhttp names) and the private task runner, push observer and pushed-stream set (through reflection).
package http2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.PushObserver;

/**
 * Each static accessor forwards to one Http2Connection member and keeps no state; pushObserver,
 * currentPushRequests and taskRunner look their private field up by name on every call, throwing
 * IllegalStateException when the loaded OkHttp has no such field.
 */
public final class Http2Internals {
    private Http2Internals() {
    }

    public static Http2Connection.Listener listener(Http2Connection connection) {
        return connection.getListener$okhttp();
    }

    public static String connectionName(Http2Connection connection) {
        return connection.getConnectionName$okhttp();
    }

    public static Map<Integer, Http2Stream> streams(Http2Connection connection) {
        return connection.getStreams$okhttp();
    }

    public static void close(Http2Connection connection, ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        connection.close$okhttp(connectionCode, streamCode, cause);
    }

    public static PushObserver pushObserver(Http2Connection connection) {
        return (PushObserver) privateField(connection, "pushObserver");
    }

    @SuppressWarnings("unchecked")
    public static Set<Integer> currentPushRequests(Http2Connection connection) {
        return (Set<Integer>) privateField(connection, "currentPushRequests");
    }

    private static Object privateField(Http2Connection connection, String name) {
        try {
            Field field = Http2Connection.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(connection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static TaskRunner taskRunner(Http2Connection connection) {
        try {
            Field field = Http2Connection.class.getDeclaredField("taskRunner");
            field.setAccessible(true);
            return (TaskRunner) field.get(connection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
