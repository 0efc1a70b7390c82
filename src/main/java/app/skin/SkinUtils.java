package app.skin;

import android.graphics.Paint;

/** The app's skin helpers: one anti-aliased paint shared by the views that tint with the skin's colours. */
public final class SkinUtils {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private SkinUtils() {
    }
}
