// Stands in for com.bumptech.glide.load.resource.bitmap.h0, Glide's VideoDecoder.MediaInitializer
// under its shrunk name and shrunk members: m = initializeRetriever, k = initializeExtractor. A
// class implementing it is also a real MediaInitializer (same package as the package-private
// interface).
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

public interface h0<T> extends VideoDecoder.MediaInitializer<T> {
    void m(MediaMetadataRetriever retriever, T data);

    void k(MediaExtractor extractor, T data) throws IOException;

    @Override
    default void initializeRetriever(MediaMetadataRetriever retriever, T data) {
        m(retriever, data);
    }

    @Override
    default void initializeExtractor(MediaExtractor extractor, T data) throws IOException {
        k(extractor, data);
    }
}
