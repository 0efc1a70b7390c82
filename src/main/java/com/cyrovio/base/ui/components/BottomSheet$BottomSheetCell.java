package com.cyrovio.base.ui.components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.chat.util.UiUtils;

/**
 * One entry of a bottom sheet: its text with an icon before it, on a row 48 dp high.
 */
public class BottomSheet$BottomSheetCell extends FrameLayout {
    public final TextView textView;

    public BottomSheet$BottomSheetCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(16f);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablePadding(UiUtils.dp(16f));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dp(48f), Gravity.CENTER_VERTICAL));
        setPadding(UiUtils.dp(21f), 0, UiUtils.dp(21f), 0);
    }

    /** Sets the entry's text and the icon before it (0: none). */
    public void setTextAndIcon(CharSequence text, int icon) {
        textView.setText(text);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
    }
}
