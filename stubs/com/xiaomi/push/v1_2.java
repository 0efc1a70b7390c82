// Stand-in for com.xiaomi.push.v1_2, a packet ("blob") of the Xiaomi MiPush SDK's connection (the
// vendor SDK is not served here). a = its header: o = command, g = channel id, q = subcommand,
// x = an error packet, y = error code, A = error text; c = payload. m() = sender, l() = packet id,
// i(security) = the whole packet as bytes, j() = that length; d/g/f/h set channel, command and
// subcommand, packet id, payload. Without a push server nothing is encrypted.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;

public class v1_2 {
    /** The packet header (its fields are c1_2's). */
    public static class Header extends c1_2 {
    }

    public final Header a = new Header();
    public byte[] c = new byte[0];

    /** A blob carrying an XML-protocol packet: its channel, id and sender, its XML as payload. */
    public static v1_2 a(k2_2 packet, String security) {
        v1_2 blob = new v1_2();
        blob.d(packet.d == null ? 1 : Integer.parseInt(packet.d));
        blob.g("XMLMSG", "");
        blob.f(packet.e == null ? "" : packet.e);
        blob.a.from = packet.b == null ? "" : packet.b;
        blob.h(security, packet.d().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return blob;
    }

    /** Sets the sender: the user id and its resource, as "user/resource" (the user alone without one). */
    public void e(long userId, String resource) {
        a.from = resource == null || resource.isEmpty() ? Long.toString(userId) : userId + "/" + resource;
    }

    public String m() {
        return a.from;
    }

    public String l() {
        return a.id;
    }

    public void d(int channelId) {
        a.g = channelId;
    }

    public void g(String command, String subcommand) {
        a.o = command;
        a.q = subcommand == null ? "" : subcommand;
    }

    public void f(String packetId) {
        a.id = packetId;
    }

    public void h(String security, byte[] payload) {
        c = payload != null ? payload : new byte[0];
    }

    /** The packet as sent: header fields, then the payload. */
    public byte[] i(String security) {
        Raw raw = new Raw(this);
        return raw.I();
    }

    public int j() {
        return i(null).length;
    }

    private static final class Raw extends ProtoMessage {
        private final v1_2 packet;

        Raw(v1_2 packet) {
            this.packet = packet;
        }

        @Override
        protected void onField(int number, long varint, byte[] bytes) {
        }

        @Override
        protected void writeFields(ByteArrayOutputStream out) {
            Header h = packet.a;
            writeString(out, 1, h.o);
            writeVarint(out, 2, h.g);
            writeString(out, 3, h.q);
            writeString(out, 4, h.id);
            writeString(out, 5, h.from);
            writeBytes(out, 6, packet.c);
        }
    }
}
