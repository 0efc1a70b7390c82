// Stands in for b_2, the Cast SDK's analytics payload encoder under its shrunk name: b turns a
// logged event into the bytes the transport sends (bytes pass as they are, anything else as its
// UTF-8 text).
package com.google.android.gms.internal.cast;

import com.google.android.datatransport.Transformer;

import java.nio.charset.StandardCharsets;

public final class b_2 {
    public static final Transformer<Object, byte[]> b = event -> event instanceof byte[]
            ? (byte[]) event
            : String.valueOf(event).getBytes(StandardCharsets.UTF_8);

    private b_2() {
    }
}
