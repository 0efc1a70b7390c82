package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Follows a sheet's close animation (kind 1, started by ActionClickListener action 0): once it has
 * run to its end the sheet is dismissed and its item listener told the tapped item's tag; a
 * cancelled close only frees the sheet for the next one.
 */
public final class PushLogger extends AnimatorListenerAdapter {
    public final SheetController sheet;
    public final int tag;
    public final int kind;

    public PushLogger(SheetController sheet, int tag, int kind) {
        this.sheet = sheet;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
            default:
                if (sheet.closeAnimation != animation) {
                    return;
                }
                sheet.closeAnimation = null;
                sheet.closing = false;
                sheet.dismiss();
                if (sheet.itemListener != null) {
                    sheet.itemListener.onClick(tag);
                }
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (sheet.closeAnimation == animation) {
            sheet.closeAnimation = null;
            sheet.closing = false;
        }
    }
}
