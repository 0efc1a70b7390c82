// Stand-in for com.xiaomi.push.e3_2, the connection statistics of the Xiaomi MiPush SDK (the vendor
// SDK is not served here): events (fh codes, a = a ping from the server answered) with a value,
// kept in memory and logged; b and f record one event, d the time a host took to answer;
// c(context, channel) a bind request sent.
package com.xiaomi.push;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class e3_2 {
    /** The event "server ping received". */
    public static final int a = 100;

    private static final List<int[]> EVENTS = new ArrayList<>();

    private static final List<String> HOSTS = new ArrayList<>();

    private e3_2() {
    }

    public static void b(int event, int value, Object extra) {
        record(event, value, extra);
    }

    public static void f(int event, int value, Object extra) {
        record(event, value, extra);
    }

    /** Records the outcome of reaching a host: the time it took in ms, or -1 with the error. */
    public static synchronized void d(String host, int costMillis, Exception error) {
        HOSTS.add(host + " " + costMillis);
        Log.i("MiPush", "host " + host + " cost=" + costMillis + (error == null ? "" : " error=" + error));
    }

    /** The event "bind request sent" for a channel login. */
    public static final int BIND = 101;

    public static void c(android.content.Context context, Object channel) {
        record(BIND, 0, channel);
    }

    /** Events recorded so far, each as {event, value}. */
    public static synchronized List<int[]> events() {
        return new ArrayList<>(EVENTS);
    }

    private static synchronized void record(int event, int value, Object extra) {
        EVENTS.add(new int[] {event, value});
        Log.i("MiPush", "stat event=" + event + " value=" + value + (extra == null ? "" : " " + extra));
    }
}
