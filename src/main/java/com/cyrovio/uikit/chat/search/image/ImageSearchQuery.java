/*
 * An ImageSearchState that carries only the search keyword.
 */
package com.cyrovio.uikit.chat.search.image;

public final class ImageSearchQuery implements ImageSearchState {
    public final String keyword;

    public ImageSearchQuery(String keyword) {
        this.keyword = keyword;
    }
}
