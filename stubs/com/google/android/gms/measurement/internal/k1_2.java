// Stands in for com.google.android.gms.measurement.internal.k1_2, a merged shrunk task class; the
// only case used here is kind 3, the video cache's touch task: marks the file as just used, then
// deletes the least recently used files of its directory while their total size is over the disk
// usage's limit (androidx.camera.core.impl.m0_2 b).
package com.google.android.gms.measurement.internal;

import android.util.Log;

import androidx.camera.core.impl.m0_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class k1_2 implements Callable<Void> {
    private final Object owner;
    private final Object arg;
    private final int kind;

    public k1_2(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Void call() throws IOException {
        if (kind != 3) {
            throw new IllegalStateException("k1_2 kind " + kind);
        }
        m0_2 usage = (m0_2) owner;
        File file = (File) arg;
        touch(file);
        File[] listed = file.getParentFile() == null ? null : file.getParentFile().listFiles();
        List<File> files = listed == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(listed));
        Collections.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (total <= usage.b) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
            } else {
                Log.e("LruDiskUsage", "Error deleting file " + f + " for trimming cache");
            }
        }
        return null;
    }

    private static void touch(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (!file.setLastModified(now)) {
            // Some file systems ignore setLastModified: rewriting the last byte updates the time.
            long length = file.length();
            if (length == 0) {
                return;
            }
            try (RandomAccessFile raf = new RandomAccessFile(file, "rwd")) {
                raf.seek(length - 1);
                byte last = raf.readByte();
                raf.seek(length - 1);
                raf.write(last);
            }
        }
    }
}
