package span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An emoji drawn in place of its text. */
public final class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }
}
