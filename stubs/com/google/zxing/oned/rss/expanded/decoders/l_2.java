// Stand-in for com.google.zxing.oned.rss.expanded.decoders.l_2, a name the shrinker gave a small
// library helper: b(value) = String.valueOf(value), the text of an int put into a report map
// (com.google.protobuf.f0_2.z).
package com.google.zxing.oned.rss.expanded.decoders;

public final class l_2 {
    private l_2() {
    }

    public static String b(int value) {
        return String.valueOf(value);
    }
}
