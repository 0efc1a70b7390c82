package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.async.DispatchRunnable;

/**
 * A bottom sheet holding one view of the caller's (customView), slid in when shown. needFocus
 * lets the sheet's window take input focus (for sheets with text fields). popupAnimator is the
 * object the caller hands along with the view; the sheet keeps it for its caller.
 */
public class PopupDialog extends SheetController {
    public final boolean needFocus;
    public Object popupAnimator;
    private View customView;

    public PopupDialog(Context context, boolean needFocus) {
        super(context);
        this.needFocus = needFocus;
    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomView(View view) {
        if (customView != null) {
            sheetView.removeView(customView);
        }
        customView = view;
        if (view != null) {
            sheetView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public Object getPopupAnimator() {
        return popupAnimator;
    }

    public void setPopupAnimator(Object animator) {
        popupAnimator = animator;
    }

    @Override
    public void show() {
        hiding = false;
        closing = false;
        super.show();
        if (!needFocus && getWindow() != null) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DispatchRunnable slideIn = new DispatchRunnable(this, 13);
        pendingShow = slideIn;
        container.post(slideIn);
    }
}
