// Stands in for com.bumptech.glide.load.resource.bitmap.y_2, Glide's image reader (package-private
// in Glide) under its shrunk name: g decodes the bitmap, n gives the image type, k the EXIF
// orientation, h whether it has alpha, i stops growing the read buffers.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

public interface y_2 {
    Bitmap g(BitmapFactory.Options options) throws IOException;

    ImageType n() throws IOException;

    int k() throws IOException;

    boolean h() throws IOException;

    void i();
}
