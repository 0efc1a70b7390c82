package com.cyrovio.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.SheetController;

/**
 * The full-window view of a bottom sheet: draws the sheet's scrim behind it and dismisses the sheet
 * on a tap outside the sheet view. bottomOffset and translationOffset are both the space below the
 * sheet view (the keyboard, when shown), which the sheet must travel past to leave the screen.
 */
public class BottomSheet$ContainerView extends FrameLayout {
    public final SheetController controller;
    public int bottomOffset;
    public int translationOffset;

    public BottomSheet$ContainerView(SheetController controller, Context context) {
        super(context);
        this.controller = controller;
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View sheetView = controller.sheetView;
        int below = sheetView == null ? 0 : Math.max(0, getHeight() - sheetView.getBottom());
        bottomOffset = below;
        translationOffset = below;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (controller.backgroundDrawable != null) {
            controller.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            controller.backgroundDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View sheetView = controller.sheetView;
        if (event.getAction() == MotionEvent.ACTION_UP && controller.canDismissWithTouchOutside
                && (sheetView == null || event.getY() < sheetView.getTop() + sheetView.getTranslationY())) {
            controller.dismiss();
            return true;
        }
        return true;
    }
}
