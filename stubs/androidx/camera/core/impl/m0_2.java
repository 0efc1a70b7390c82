// Stands in for androidx.camera.core.impl.m0_2, a shrunk name under which the video cache's LRU
// disk usage was merged: a = its single worker executor, b = the largest total size in bytes the
// cache directory may keep.
package androidx.camera.core.impl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m0_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor();
    public final long b;

    public m0_2(long maxSize) {
        this.b = maxSize;
    }
}
