// Stand-in for com.xiaomi.push.fi, one event of the Xiaomi MiPush SDK's statistics (the vendor SDK
// is not served here): a_7 = the event (an fh code), b_5 = its value, time = when it was made; what
// it is about: b the host, c a detail, d the user, a the channel id.
package com.xiaomi.push;

public final class fi {
    public int a_7;
    public int b_5;
    public long time;
    public String host;
    public String detail;
    public String user;
    public byte channel;

    public void a(byte chid) {
        this.channel = chid;
    }

    public void b(String host) {
        this.host = host;
    }

    public void c(String detail) {
        this.detail = detail;
    }

    public void d(String user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "event=" + a_7 + " value=" + b_5 + " chid=" + channel + " host=" + host + " user=" + user
                + (detail == null ? "" : " " + detail);
    }
}
