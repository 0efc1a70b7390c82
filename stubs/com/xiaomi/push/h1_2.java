// Stand-in for com.xiaomi.push.h1_2, the Xiaomi MiPush SDK's kick message (the vendor SDK is not
// served here): h = type (1), j = reason (2), m = extra text (3); l = the cached size.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;

public class h1_2 extends ProtoMessage {
    public String h = "";
    public String j = "";
    public String m = "";
    public int l = -1;

    public h1_2(int unused) {
    }

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        switch (number) {
            case 1: h = text(bytes); break;
            case 2: j = text(bytes); break;
            case 3: m = text(bytes); break;
            default: break;
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeString(out, 1, h);
        writeString(out, 2, j);
        writeString(out, 3, m);
    }
}
