// Stand-in for com.xiaomi.push.z1_2, the Xiaomi MiPush SDK's connection to its push server (the
// vendor SDK is not served here). r = the push service that owns it, u = its packet reader,
// i = state (0 connected, 1 connecting, 2 disconnected), q = the host it is connected to, h = the
// challenge the server sent when the connection opened (signs bind requests),
// e(since) = a packet was read since that time, i(blob) sends a packet (a failure is kept in b3_2),
// d(chid, appId) unbinds a channel. There is no MiPush server from this host: a connection is
// opened only on the streams given to c(...); without them, or when writing fails, sending throws
// gd_2.
package com.xiaomi.push;

import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class z1_2 {
    public final XMPushService r;
    public w1_2 u;
    public volatile int i = 2;
    public String q;
    /** Where the connection goes (host filled in from ServerConfig.getHost() when first needed). */
    public app.jobs.ServerConfig k = new app.jobs.ServerConfig();
    public String h = "";
    public volatile long lastReadTime;
    private OutputStream out;
    /** Packets read from the server, oldest first, until the service takes them. */
    public final List<v1_2> received = new ArrayList<>();

    public z1_2(XMPushService service) {
        this.r = service;
    }

    /** Opens the connection on the given streams and host name; the reader then reads from in. */
    public synchronized void c(String host, InputStream in, OutputStream out) {
        this.q = host;
        this.out = out;
        this.u = new w1_2(in, this);
        this.i = 0;
    }

    /** True when a packet was read at or after since (ms). */
    public boolean e(long since) {
        return lastReadTime >= since;
    }

    /** Sends one packet: its length (4 bytes, big-endian), then its bytes. */
    public synchronized void i(v1_2 blob) throws gd_2 {
        if (i != 0 || out == null) {
            throw new gd_2("the push connection is not open");
        }
        byte[] data = blob.i(null);
        try {
            out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
            out.write(data);
            out.flush();
        } catch (IOException e) {
            b3_2.c().c = e;
            throw new gd_2(e);
        }
    }

    /** Sends the unbind packet of a channel. */
    public void d(String chid, String appId) throws gd_2 {
        v1_2 blob = new v1_2();
        blob.d(Integer.parseInt(chid));
        blob.g("UNBIND", "");
        blob.a.from = appId;
        i(blob);
    }

    /** Called by the reader for each packet read. */
    public void b(v1_2 blob) {
        lastReadTime = System.currentTimeMillis();
        synchronized (received) {
            received.add(blob);
        }
    }

    /** Closes the connection; the reader stops quietly. */
    public synchronized void a() {
        i = 2;
        if (u != null) {
            u.g = true;
        }
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
    }
}
