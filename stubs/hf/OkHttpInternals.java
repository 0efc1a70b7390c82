// Stands in for the reach the shrunk OkHttp code has into its own internals: Kotlin-internal members
// (public in the bytecode under $okhttp names) and the few private ones (through reflection).
package hf;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.http.ExchangeCodec;
import okhttp3.internal.http.RealInterceptorChain;
import okio.Source;

/**
 * Each static accessor forwards to one OkHttp internal member and keeps no state of its own;
 * codec, trackFailure and http2Connection look their member up by name on every call and throw
 * IllegalStateException when the loaded OkHttp lacks it.
 */
public final class OkHttpInternals {
    private OkHttpInternals() {
    }

    public static Exchange exchange(RealInterceptorChain chain) {
        return chain.getExchange$okhttp();
    }

    public static Headers.Builder headers(Request.Builder builder) {
        return builder.getHeaders$okhttp();
    }

    public static RealCall call(Exchange exchange) {
        return exchange.getCall$okhttp();
    }

    public static RealConnection connection(Exchange exchange) {
        return exchange.getConnection$okhttp();
    }

    public static boolean hasFailure(Exchange exchange) {
        return exchange.getHasFailure$okhttp();
    }

    public static ExchangeCodec codec(Exchange exchange) {
        return (ExchangeCodec) field(Exchange.class, "codec", exchange);
    }

    /** Exchange.trackFailure: marks the connection or route as failed. */
    public static void trackFailure(Exchange exchange, IOException e) {
        try {
            Method m = Exchange.class.getDeclaredMethod("trackFailure", IOException.class);
            m.setAccessible(true);
            m.invoke(exchange, e);
        } catch (InvocationTargetException ex) {
            // Unlike a direct call to Exchange.trackFailure, whatever that method throws reaches
            // the caller wrapped in an IllegalStateException.
            throw new IllegalStateException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static Source responseBodySource(Exchange exchange, Source source, long contentLength) {
        return exchange.new ResponseBodySource(source, contentLength);
    }

    public static IOException messageDone(RealCall call, Exchange exchange, boolean requestDone, boolean responseDone, IOException e) {
        return call.messageDone$okhttp(exchange, requestDone, responseDone, e);
    }

    public static void noNewExchanges(RealConnection connection) {
        connection.noNewExchanges$okhttp();
    }

    /** The connection's HTTP/2 connection, null on HTTP/1. */
    public static Object http2Connection(RealConnection connection) {
        return field(RealConnection.class, "http2Connection", connection);
    }

    public static Request request(Response.Builder builder) {
        return builder.getRequest$okhttp();
    }

    public static Handshake handshake(Response.Builder builder) {
        return builder.getHandshake$okhttp();
    }

    public static okhttp3.ResponseBody body(Response.Builder builder) {
        return builder.getBody$okhttp();
    }

    public static long sentRequestAtMillis(Response.Builder builder) {
        return builder.getSentRequestAtMillis$okhttp();
    }

    public static long receivedResponseAtMillis(Response.Builder builder) {
        return builder.getReceivedResponseAtMillis$okhttp();
    }

    private static Object field(Class<?> type, String name, Object target) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
