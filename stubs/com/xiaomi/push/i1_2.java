// Stand-in for com.xiaomi.push.i1_2, the Xiaomi MiPush SDK's error notice from the server (the
// vendor SDK is not served here): g = error code (1), i = description (2); j = the cached size.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;

public class i1_2 extends ProtoMessage {
    public int g;
    public String i = "";
    public int j = -1;

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        switch (number) {
            case 1: g = (int) varint; break;
            case 2: i = text(bytes); break;
            default: break;
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeVarint(out, 1, g);
        writeString(out, 2, i);
    }
}
