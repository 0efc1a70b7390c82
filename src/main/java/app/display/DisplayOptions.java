package app.display;

import android.widget.ImageView;

/**
 * How a loaded image is shown: its scale type and the drawable shown while there is none
 * (0 = nothing).
 */
public final class DisplayOptions {
    public final ImageView.ScaleType scaleType;
    public final int placeholderRes;

    public DisplayOptions(ImageView.ScaleType scaleType, int placeholderRes) {
        this.scaleType = scaleType;
        this.placeholderRes = placeholderRes;
    }
}
