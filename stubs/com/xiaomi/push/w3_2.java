// Stand-in for com.xiaomi.push.w3_2, a holder of the Xiaomi MiPush SDK (the vendor SDK is not served
// here): a_4 = the application context the SDK was set up with, K() = whether the device runs MIUI
// (read from the system property MIUI sets); B(channel, challenge, connection) sends a channel
// login's bind request on the connection (token, and a SHA-1 of the security key with the
// server's challenge); t(list) the names joined with commas; S(error) the statistics event of a
// connection error with its detail.
package com.xiaomi.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

public final class w3_2 {
    public static Context a_4;
    /** The push environment: 1 production, 2 sandbox, 3 test. */
    public static int e = 1;

    private w3_2() {
    }

    @SuppressLint("PrivateApi")
    public static boolean K() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object name = properties.getMethod("get", String.class, String.class)
                    .invoke(null, "ro.miui.ui.version.name", "");
            return !TextUtils.isEmpty((String) name);
        } catch (Exception e) {
            return false;
        }
    }

    public static void B(app.jobs.Channel channel, String challenge, z1_2 connection) throws gd_2 {
        v1_2 blob = new v1_2();
        blob.d(Integer.parseInt(channel.chid));
        blob.g("BIND", "");
        blob.f(app.jobs.PacketSender.nextPacketId());
        blob.a.from = channel.userId == null ? "" : channel.userId;
        String signature;
        try {
            java.security.MessageDigest sha1 = java.security.MessageDigest.getInstance("SHA-1");
            byte[] digest = sha1.digest(((channel.security == null ? "" : channel.security) + (challenge == null ? "" : challenge))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            signature = android.util.Base64.encodeToString(digest, android.util.Base64.NO_WRAP);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new gd_2(e);
        }
        String body = "token=" + (channel.token == null ? "" : channel.token) + "&kick=" + (channel.kicked ? 1 : 0)
                + "&client_attrs=" + (channel.clientAttr == null ? "" : channel.clientAttr)
                + "&cloud_attrs=" + (channel.cloudAttr == null ? "" : channel.cloudAttr)
                + "&method=" + (channel.authMethod == null ? "" : channel.authMethod) + "&sig=" + signature;
        blob.h(channel.security, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        connection.i(blob);
    }

    public static String t(java.util.List<?> names) {
        return TextUtils.join(",", names);
    }

    /**
     * The event of a connection error (a read time-out, else a TCP error; a wrapped cause counts)
     * and its detail, class and message. A null error throws NullPointerException.
     */
    public static util.Pair S(Exception error) {
        Throwable cause = error.getCause() != null ? error.getCause() : error;
        fh event = cause instanceof java.net.SocketTimeoutException ? fh.BIND_TCP_READ_TIMEOUT : fh.BIND_TCP_ERR;
        return new util.Pair(event, cause.getClass().getSimpleName() + ":" + cause.getMessage());
    }
}
