// Stand-in for com.xiaomi.push.j1_2, the Xiaomi MiPush SDK's "P" sync message and its ack (the
// vendor SDK is not served here): g = the sync stamp (1), f = whether it is set.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;

public class j1_2 extends ProtoMessage {
    public boolean f;
    public long g;

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        if (number == 1) {
            f = true;
            g = varint;
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        if (f) {
            writeVarint(out, 1, g);
        }
    }
}
