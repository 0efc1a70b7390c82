// Stand-in for com.xiaomi.push.w_2, a byte helper of the Xiaomi MiPush SDK (the vendor SDK is not
// served here): a(text) the text's UTF-8 bytes (none for null).
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;

public final class w_2 {
    private w_2() {
    }

    public static byte[] a(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
