// Stands in for com.bumptech.glide.load.resource.bitmap.r_2, a shrunk Glide helper: c decodes a
// bitmap from the reader's stream with the given options; the reader stops growing its buffers
// once the decode is done.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class r_2 {
    private r_2() {
    }

    public static Bitmap c(InputStream stream, BitmapFactory.Options options, y_2 reader) {
        try {
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            reader.i();
        }
    }
}
