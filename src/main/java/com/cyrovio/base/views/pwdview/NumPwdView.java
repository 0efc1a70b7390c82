package com.cyrovio.base.views.pwdview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.chat.util.UiUtils;
import ui.numpad.NumPadAdapter;
import ui.numpad.NumPadItemClickListener;
import ui.numpad.PwdDialogData;
import ui.numpad.PwdTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The six-digit password entry with its own number pad: six boxes filled left to right by the pad's
 * keys 1-9, 0 (position 10), the blank key (9) and delete (11). Once the sixth digit is in, the
 * watcher given with setDialogData checks the password.
 */
public class NumPwdView extends LinearLayout {
    public final Context context;
    /** The pad's keys in grid order, each a map with its "name" (the digit, or "" for the blank and delete keys). */
    public final List<Map<String, String>> keyList = new ArrayList<>();
    public final EditText[] pwdEditTexts = new EditText[6];
    /** The box filled last; -1 when none is. */
    public int currentIndex = -1;
    /** The digits entered, joined. */
    public String pwdText = "";
    public final GridView keyboard;

    public NumPwdView(Context context) {
        this(context, null);
    }

    public NumPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        int size = UiUtils.dp(44.0f);
        for (int i = 0; i < 6; i++) {
            EditText box = new EditText(context);
            box.setFocusable(false);
            box.setCursorVisible(false);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setTransformationMethod(PasswordTransformationMethod.getInstance());
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(UiUtils.dp(1.0f), Color.parseColor("#FFE0E0E0"));
            box.setBackground(frame);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : UiUtils.dp(6.0f);
            boxes.addView(box, params);
            pwdEditTexts[i] = box;
        }
        LayoutParams boxesParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        boxesParams.bottomMargin = UiUtils.dp(16.0f);
        addView(boxes, boxesParams);

        for (int i = 1; i <= 12; i++) {
            Map<String, String> key = new HashMap<>();
            if (i < 10) {
                key.put("name", String.valueOf(i));
            } else if (i == 11) {
                key.put("name", "0");
            } else {
                key.put("name", "");
            }
            keyList.add(key);
        }
        keyboard = new GridView(context);
        keyboard.setNumColumns(3);
        keyboard.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
        keyboard.setHorizontalSpacing(1);
        keyboard.setVerticalSpacing(1);
        keyboard.setAdapter(new NumPadAdapter(this));
        keyboard.setOnItemClickListener(new NumPadItemClickListener(this));
        addView(keyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Checks the password against dialogData (the pad, the chat to open, the dialog) once six digits are in. */
    public void setDialogData(PwdDialogData dialogData) {
        pwdEditTexts[5].addTextChangedListener(new PwdTextWatcher(this, dialogData));
    }

    /** The password entered so far. */
    public String getNumPwd() {
        return pwdText;
    }

    /** Empties the boxes. */
    public void clear() {
        for (int i = pwdEditTexts.length - 1; i >= 0; i--) {
            pwdEditTexts[i].setText("");
        }
        currentIndex = -1;
        pwdText = "";
    }
}
