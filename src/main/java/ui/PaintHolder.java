package ui;

import android.graphics.Paint;

/** A shared Paint read by the forbid-member click (ForbiddenMemberClickListener). */
public final class PaintHolder {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintHolder() {
    }
}
