// Stand-in for com.xiaomi.push.f1_2, the Xiaomi MiPush SDK's bind result message (the vendor SDK is
// not served here): g = succeeded (1), i = error type (2), k = reason (3), m = error message (4);
// n = the cached size, -1 until computed.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;

public class f1_2 extends ProtoMessage {
    public boolean g;
    public String i = "";
    public String k = "";
    public String m = "";
    public int n = -1;

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        switch (number) {
            case 1: g = varint != 0; break;
            case 2: i = text(bytes); break;
            case 3: k = text(bytes); break;
            case 4: m = text(bytes); break;
            default: break;
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeVarint(out, 1, g ? 1 : 0);
        writeString(out, 2, i);
        writeString(out, 3, k);
        writeString(out, 4, m);
    }
}
