// Stand-in for com.xiaomi.push.gl, the presence values of the Xiaomi MiPush XML protocol (the
// vendor SDK is not served here): b = presence types, a = presence modes.
package com.xiaomi.push;

public final class gl {
    private gl() {
    }

    public enum b {
        available,
        unavailable,
        subscribe,
        subscribed,
        unsubscribe,
        unsubscribed,
        error,
        probe
    }

    public enum a {
        chat,
        available,
        away,
        xa,
        dnd
    }
}
