/*
 * Lets a NestedScrollView's scrolling be switched off at runtime. When mIsScrollable is false,
 * onTouchEvent consumes each event without handing it to NestedScrollView, so touch drags do not
 * scroll the view.
 */
package com.cyrovio.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {
    public boolean mIsScrollable = true;//传入false表示不可滚动，默认可以滚动

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Takes effect from the next touch event; nothing is redrawn or reset.
     */
    public void setScroll(boolean isScrollable) {
        this.mIsScrollable = isScrollable;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (mIsScrollable) {
            return super.onTouchEvent(ev);
        } else
            return true;//true把事件消耗掉，不继续传递，则不滚动
    }
}
