/*
 * An LRU cache of bitmaps keyed by string that recycles a bitmap once it leaves the cache.
 */
package emoji;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public final class BitmapCache extends LruCache<String, Bitmap> {

    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final void entryRemoved(boolean evicted, String str, Bitmap bitmap, Bitmap bitmap2) {
        // A bitmap put again under its own key is the same object on both sides, so recycling it
        // would break the live entry.
        if (bitmap != bitmap2) {
            bitmap.recycle();
        }
    }
}
