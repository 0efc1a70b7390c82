// Stand-in for XPopup's popup base view (XPopup is not served here), written from the callers:
// a FrameLayout that inflates getImplLayoutId() as its content and shows itself in a real Dialog.
// n() runs once when the content is first created, o() after the popup is dismissed.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private View popupContentView;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's content; 0 means the content is this view's first child. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Largest height of the content in pixels; 0 means no limit. */
    public int getMaxHeight() {
        return 0;
    }

    public View getPopupContentView() {
        if (popupContentView == null) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupContentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                addView(popupContentView);
            } else if (getChildCount() > 0) {
                popupContentView = getChildAt(0);
            } else {
                popupContentView = this;
            }
        }
        return popupContentView;
    }

    /** Called once, after the content view is created and before it is first shown. */
    public void n() {
    }

    /** Called after the popup is dismissed. */
    public void o() {
    }

    /** Where the dialog window sits on screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        getPopupContentView();
        if (!created) {
            created = true;
            n();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> o());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(getPopupGravity());
                if (getPopupGravity() == Gravity.BOTTOM) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getMaxHeight();
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
