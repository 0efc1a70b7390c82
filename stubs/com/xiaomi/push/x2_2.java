// Stand-in for com.xiaomi.push.x2_2, the statistics of one bind of a channel login in the Xiaomi
// MiPush SDK (the vendor SDK is not served here): b = the login, c_6 = the connection it binds on,
// d = the state the bind reached, e = its reason code, f = the bind has ended (d and e are final).
// The login keeps it in its peers until app.jobs.PeerStateJob reports it.
package com.xiaomi.push;

import app.jobs.Channel;
import com.xiaomi.push.service.ap;

public final class x2_2 {
    public final Channel b;
    public final z1_2 c_6;
    public ap.c d = ap.c.binding;
    public int e;
    public boolean f;

    public x2_2(Channel channel, z1_2 connection) {
        this.b = channel;
        this.c_6 = connection;
        synchronized (channel.peers) {
            channel.peers.add(this);
        }
    }
}
