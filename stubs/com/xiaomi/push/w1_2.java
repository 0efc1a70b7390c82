// Stand-in for com.xiaomi.push.w1_2, the Xiaomi MiPush SDK's packet reader of a connection (the
// vendor SDK is not served here). d() reads packets (4-byte big-endian length, then the packet's
// fields as v1_2 writes them) until the stream ends and hands each to the connection; g is set
// when the connection was closed on purpose, so a read error then is expected.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class w1_2 {
    public volatile boolean g;
    private final DataInputStream in;
    private final z1_2 connection;

    public w1_2(InputStream in, z1_2 connection) {
        this.in = new DataInputStream(in);
        this.connection = connection;
    }

    public void d() throws IOException {
        while (!g) {
            int length;
            try {
                length = in.readInt();
            } catch (EOFException end) {
                return;
            }
            if (length < 0 || length > 1 << 20) {
                throw new IOException("bad packet length " + length);
            }
            byte[] data = new byte[length];
            in.readFully(data);
            connection.b(parse(data));
        }
    }

    private static v1_2 parse(byte[] data) {
        v1_2 blob = new v1_2();
        new ProtoMessage() {
            @Override
            protected void onField(int number, long varint, byte[] bytes) {
                switch (number) {
                    case 1: blob.a.o = text(bytes); break;
                    case 2: blob.a.g = (int) varint; break;
                    case 3: blob.a.q = text(bytes); break;
                    case 4: blob.a.id = text(bytes); break;
                    case 5: blob.a.from = text(bytes); break;
                    case 6: blob.c = bytes != null ? bytes : new byte[0]; break;
                    default: break;
                }
            }

            @Override
            protected void writeFields(ByteArrayOutputStream out) {
            }
        }.N(data, 0, data.length);
        return blob;
    }
}
