// Stand-in for com.xiaomi.push.k1_2, the Xiaomi MiPush SDK's ping message (the vendor SDK is not
// served here): i = the server configuration it may carry (1), h = whether it does.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;

public class k1_2 extends ProtoMessage {
    public boolean h;
    public d1_2 i = new d1_2();

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        if (number == 1) {
            h = true;
            i = new d1_2();
            i.N(bytes, 0, bytes.length);
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        if (h) {
            writeBytes(out, 1, i.I());
        }
    }
}
