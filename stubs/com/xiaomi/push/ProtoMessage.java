// Part of the stand-ins for the Xiaomi MiPush SDK's small protobuf messages (the vendor SDK is not
// served here): the wire format they share. N(bytes, offset, length) merges a message from bytes
// (varints and length-delimited fields; other wire types are skipped), I() writes it back.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public abstract class ProtoMessage {
    /** One field read from the wire: a varint (as long) or a length-delimited value (as bytes). */
    protected abstract void onField(int number, long varint, byte[] bytes);

    /** Writes the fields that are set. */
    protected abstract void writeFields(ByteArrayOutputStream out);

    public final ProtoMessage N(byte[] data, int offset, int length) {
        int pos = offset;
        int end = offset + length;
        while (pos < end) {
            long[] key = readVarint(data, pos);
            pos = (int) key[1];
            int number = (int) (key[0] >>> 3);
            int wireType = (int) (key[0] & 7);
            if (wireType == 0) {
                long[] v = readVarint(data, pos);
                pos = (int) v[1];
                onField(number, v[0], null);
            } else if (wireType == 2) {
                long[] len = readVarint(data, pos);
                int start = (int) len[1];
                int size = (int) len[0];
                if (start + size > end) {
                    throw new IllegalArgumentException("truncated message");
                }
                byte[] bytes = new byte[size];
                System.arraycopy(data, start, bytes, 0, size);
                pos = start + size;
                onField(number, 0, bytes);
            } else if (wireType == 1) {
                pos += 8;
            } else if (wireType == 5) {
                pos += 4;
            } else {
                throw new IllegalArgumentException("wire type " + wireType);
            }
        }
        return this;
    }

    public final byte[] I() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeFields(out);
        return out.toByteArray();
    }

    protected static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    protected static void writeVarint(ByteArrayOutputStream out, int number, long value) {
        putVarint(out, ((long) number << 3));
        putVarint(out, value);
    }

    protected static void writeBytes(ByteArrayOutputStream out, int number, byte[] value) {
        putVarint(out, ((long) number << 3) | 2);
        putVarint(out, value.length);
        out.write(value, 0, value.length);
    }

    protected static void writeString(ByteArrayOutputStream out, int number, String value) {
        writeBytes(out, number, value.getBytes(StandardCharsets.UTF_8));
    }

    private static void putVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static long[] readVarint(byte[] data, int pos) {
        long result = 0;
        int shift = 0;
        while (true) {
            byte b = data[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return new long[] {result, pos};
            }
            shift += 7;
        }
    }
}
