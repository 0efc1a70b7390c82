/*
 * An ImageSearchState pairing an int index with its ImageSearchItem; ImageSearchCountSync reads
 * the index from it.
 */
package com.cyrovio.uikit.chat.search.image;

public final class ImageSearchLoaded implements ImageSearchState {
    public final int index;
    public final ImageSearchItem item;

    public ImageSearchLoaded(int index, ImageSearchItem item) {
        this.index = index;
        this.item = item;
    }
}
