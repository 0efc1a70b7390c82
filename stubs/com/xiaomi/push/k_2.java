// Stand-in for com.xiaomi.push.k_2, the Xiaomi MiPush SDK's traffic tally (the vendor SDK is not
// served here): bytes sent and received per package, kept in memory.
package com.xiaomi.push;

import java.util.HashMap;
import java.util.Map;

public final class k_2 {
    private final Map<String, long[]> bytes = new HashMap<>();

    public synchronized void add(String packageName, long length, boolean received) {
        long[] counts = bytes.get(packageName);
        if (counts == null) {
            counts = new long[2];
            bytes.put(packageName, counts);
        }
        counts[received ? 1 : 0] += length;
    }

    /** {sent, received} bytes of a package. */
    public synchronized long[] of(String packageName) {
        long[] counts = bytes.get(packageName);
        return counts == null ? new long[2] : counts.clone();
    }
}
