package app.cover;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.display.DisplayOptions;

/**
 * Shows a video's cover in an image view once its frame is loaded (a BitmapListener crops it to
 * 16:9 first). deliver(bitmap, source) sets it on the main thread; a null bitmap leaves the
 * options' placeholder.
 */
public final class CoverLoader {
    public static final DisplayOptions DEFAULT_OPTIONS = new DisplayOptions(ImageView.ScaleType.CENTER_CROP, 0);

    private final ImageView target;
    private final DisplayOptions options;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CoverLoader(ImageView target, DisplayOptions options) {
        this.target = target;
        this.options = options != null ? options : DEFAULT_OPTIONS;
    }

    /** source: where the bitmap came from (0 = decoded from the video). */
    public void deliver(Bitmap bitmap, int source) {
        main.post(() -> {
            target.setScaleType(options.scaleType);
            if (bitmap != null) {
                target.setImageBitmap(bitmap);
            } else if (options.placeholderRes != 0) {
                target.setImageResource(options.placeholderRes);
            }
        });
    }
}
