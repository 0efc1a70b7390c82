// Stand-in for com.xiaomi.push.d1_2, the Xiaomi MiPush SDK's server configuration message (the
// vendor SDK is not served here): its entries as key (1) / value (2) pairs, kept in order; g = the
// server asks clients to fetch their host bucket again (field 6), f = whether it said so at all.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class d1_2 extends ProtoMessage {
    public final Map<Integer, byte[]> entries = new LinkedHashMap<>();
    public boolean f;
    public boolean g;

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        if (number == 6 && bytes == null) {
            f = true;
            g = varint != 0;
        }
        entries.put(number, bytes != null ? bytes : String.valueOf(varint).getBytes());
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        for (Map.Entry<Integer, byte[]> entry : entries.entrySet()) {
            writeBytes(out, entry.getKey(), entry.getValue());
        }
    }
}
