// Stands in for com.bumptech.glide.f, a shrunk helper class merged into the image loader's package:
// s(dir) makes the directory (and its parents) when missing, as the video cache's file helper does.
package com.bumptech.glide;

import java.io.File;
import java.io.IOException;

public final class f {
    private f() {
    }

    public static void s(File dir) throws IOException {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new IOException("File " + dir + " is not directory!");
            }
        } else if (!dir.mkdirs()) {
            throw new IOException(String.format("Directory %s can't be created", dir.getAbsolutePath()));
        }
    }
}
