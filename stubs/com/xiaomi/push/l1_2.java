// Stand-in for com.xiaomi.push.l1_2, the Xiaomi MiPush SDK's request to upload logs (the vendor
// SDK is not served here): g = type (1), i = tag (2), k = start time (3), m = end time (4),
// o = force (5), q = the largest size in KiB (6); r = the cached size.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;

public class l1_2 extends ProtoMessage {
    public String g = "";
    public String i = "";
    public long k;
    public long m;
    public boolean o;
    public int q;
    public int r = -1;

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        switch (number) {
            case 1: g = text(bytes); break;
            case 2: i = text(bytes); break;
            case 3: k = varint; break;
            case 4: m = varint; break;
            case 5: o = varint != 0; break;
            case 6: q = (int) varint; break;
            default: break;
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeString(out, 1, g);
        writeString(out, 2, i);
        writeVarint(out, 3, k);
        writeVarint(out, 4, m);
        writeVarint(out, 5, o ? 1 : 0);
        writeVarint(out, 6, q);
    }
}
