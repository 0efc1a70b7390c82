// Stand-in for com.xiaomi.push.u3_2, the Xiaomi MiPush SDK's helpers merged under one name (the
// vendor SDK is not served here): M packet to bytes, v bytes into a packet, Q a map as text, p a
// map as JSON, O the MD5 hex of a text, m the app's version code.
package com.xiaomi.push;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public final class u3_2 {
    private u3_2() {
    }

    public static byte[] M(ProtoMessage message) {
        return message == null ? null : message.I();
    }

    public static void v(ProtoMessage message, byte[] bytes) {
        if (message != null && bytes != null) {
            message.N(bytes, 0, bytes.length);
        }
    }

    /** "{k1:v1, k2:v2}", or "null". */
    public static String Q(Map<String, String> map) {
        if (map == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            builder.append(e.getKey()).append(':').append(e.getValue());
        }
        return builder.append('}').toString();
    }

    /** The map as a JSON object, or null for no map. */
    public static String p(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> e : map.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
        } catch (org.json.JSONException e) {
            return null;
        }
        return json.toString();
    }

    /** The lower-case MD5 hex (32 characters) of text. */
    public static String O(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The version code of the app, 0 when unknown. */
    public static int m(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
