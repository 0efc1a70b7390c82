// Stand-in for com.xiaomi.push.c2_2, the Xiaomi MiPush SDK's listener of packets read from the
// push connection (the vendor SDK is not served here): a(blob) a binary packet, d(packet) an XML
// protocol packet.
package com.xiaomi.push;

public interface c2_2 {
    void a(v1_2 blob);

    void d(k2_2 packet);
}
