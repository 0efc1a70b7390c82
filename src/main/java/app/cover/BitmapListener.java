package app.cover;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap, or null when loading failed.
 */
public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
