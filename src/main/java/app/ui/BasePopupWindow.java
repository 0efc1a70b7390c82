package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup window wrapping its content; dismissPopup closes it right away.
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void dismissPopup() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
