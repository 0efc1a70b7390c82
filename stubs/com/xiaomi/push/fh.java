// Stand-in for com.xiaomi.push.fh, an enum of the Xiaomi MiPush SDK (the vendor SDK is not served
// here): events of the push connection reported to its statistics; a = the event's int code. Only
// the events callers name are here; the codes are this stand-in's own numbering.
package com.xiaomi.push;

public enum fh {
    GSLB_ERR(1),
    BIND_SUCCESS(2),
    BIND_TIMEOUT(3),
    BIND_TCP_READ_TIMEOUT(4),
    BIND_INVALID_SIG(5),
    BIND_TCP_ERR(6);

    private final int code;

    fh(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
