package com.cyrovio.base.ui.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.ui.BasePopupWindow;

/**
 * The long-press action popup: a rounded card (ActionBarPopupWindowLayout) holding the action rows,
 * shown at the touch point.
 */
public class ActionBarPopupWindow extends BasePopupWindow {
    public ActionBarPopupWindow(View contentView) {
        super(contentView);
    }

    /**
     * The popup's card. Its items sit in itemsContainer; while the card opens, backScaleY grows from
     * 0 to its end scale and each visible item fades in once the card has grown past it, in the
     * order of positions (from the last item when shown from the bottom).
     */
    public static class ActionBarPopupWindowLayout extends FrameLayout {
        /** The order in which the visible items appear: item view to its index among them. */
        public final HashMap<View, Integer> positions = new HashMap<>();
        public final LinearLayout itemsContainer;
        public boolean shownFromBottom;
        /** The item whose fade-in starts next; items before it (after it, from the bottom) are shown. */
        public int lastStartedChild;
        /** A swipe-back container the card is part of, or null. */
        public SwipeBack swipeBack;
        private float backScaleY = 1f;
        private int backAlpha = 255;
        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        /** A container that moves cards when swiping back; invalidateTransforms recomputes its scale. */
        public interface SwipeBack {
            void invalidateTransforms();
        }

        public ActionBarPopupWindowLayout(Context context, int flags) {
            super(context);
            setWillNotDraw(false);
            backgroundPaint.setColor(Color.WHITE);
            itemsContainer = new LinearLayout(context);
            itemsContainer.setOrientation(LinearLayout.VERTICAL);
            addView(itemsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public int getItemsCount() {
            return itemsContainer.getChildCount();
        }

        public float getBackScaleY() {
            return backScaleY;
        }

        /** The card's height share while it opens; items it has grown past fade in. */
        public void setBackScaleY(float value) {
            backScaleY = value;
            int visible = positions.size();
            if (visible > 0) {
                int shown = (int) Math.ceil(value * visible);
                int count = getItemsCount();
                while (lastStartedChild >= 0 && lastStartedChild < count) {
                    View child = itemsContainer.getChildAt(lastStartedChild);
                    Integer position = positions.get(child);
                    if (position != null) {
                        int order = shownFromBottom ? visible - 1 - position : position;
                        if (order >= shown) {
                            break;
                        }
                        ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f).setDuration(180).start();
                    }
                    lastStartedChild += shownFromBottom ? -1 : 1;
                }
            }
            invalidate();
        }

        public int getBackAlpha() {
            return backAlpha;
        }

        public void setBackAlpha(int value) {
            backAlpha = value;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            backgroundPaint.setAlpha(backAlpha);
            float height = getMeasuredHeight() * backScaleY;
            float top = shownFromBottom ? getMeasuredHeight() - height : 0f;
            rect.set(0f, top, getMeasuredWidth(), top + height);
            float radius = 8 * getResources().getDisplayMetrics().density;
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        }
    }
}
