// Stand-in for PanelSwitchHelper's panel switching layout (com.effective.android.panel, not
// served here), written from the callers in this package (b_2, c_2). A vertical LinearLayout:
// the first child is the content with the input (its first EditText), every later child is a
// panel, known by its view id. f is what is open: -1 nothing, 0 the soft keyboard, otherwise the
// id of the panel shown. c(layout, id) switches to id by showing/hiding the panel views and the
// keyboard; b(layout, reason) opens the keyboard for the input; d(id) says whether id means
// "nothing open". a_4 holds the input action the focus runnable reads.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PanelSwitchLayout extends LinearLayout {
    public static final String q = "PanelSwitchLayout";

    public int f = -1;
    public final Content a_4 = new Content();

    public PanelSwitchLayout(Context context) {
        this(context, null);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The content area's input state. */
    public static final class Content {
        private final f5.c_2 inputAction = new f5.c_2();

        public f5.c_2 getInputActionImpl() {
            return inputAction;
        }
    }

    public static boolean d(int panelId) {
        return panelId == -1;
    }

    public static void b(PanelSwitchLayout layout, int reason) {
        Log.d(q, "open keyboard, reason " + reason);
        c(layout, 0);
    }

    public static void c(PanelSwitchLayout layout, int panelId) {
        for (int i = 1; i < layout.getChildCount(); i++) {
            View panel = layout.getChildAt(i);
            panel.setVisibility(panelId > 0 && panel.getId() == panelId ? VISIBLE : GONE);
        }
        EditText input = layout.input();
        InputMethodManager imm = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null && imm != null) {
            if (panelId == 0) {
                input.requestFocus();
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
        layout.f = panelId;
    }

    private EditText input() {
        f5.c_2 action = a_4.getInputActionImpl();
        return action.d ? action.a : action.h.g;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) return;
        EditText input = findEditText(getChildAt(0));
        if (input != null) {
            f5.c_2 action = a_4.getInputActionImpl();
            action.a = input;
            action.h.g = input;
            input.setOnFocusChangeListener(new b_2(this, 0));
        }
        c(this, -1);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
