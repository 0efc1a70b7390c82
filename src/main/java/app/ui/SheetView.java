package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The sheet itself: the panel at the bottom of a SheetController's container that holds the
 * sheet's content and slides in and out.
 */
public final class SheetView extends FrameLayout {
    public SheetView(Context context) {
        super(context);
    }
}
