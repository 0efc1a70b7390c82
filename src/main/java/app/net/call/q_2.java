package app.net.call;

import okhttp3.Connection;

/**
 * A connection a call plan reached (OkHttp 5's connection object as the plans hand it on): a = the
 * client's connection, with its route, socket, handshake and protocol.
 */
public final class q_2 {

    public final Connection a;

    public q_2(Connection a) {
        this.a = a;
    }
}
