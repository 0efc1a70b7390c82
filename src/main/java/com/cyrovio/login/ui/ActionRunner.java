/*
 * Zero-argument callback whose effect depends on kind. Kinds 0 and 1 clear the error message on a
 * PerfectUserInfoComposeActivity, and kind 2 opens the picture picker from that activity. Any
 * other kind runs the target as a Function0.
 */
package com.cyrovio.login.ui;

import androidx.lifecycle.r1;

import com.cyrovio.base.glide.ChooseMimeType;

import app.image.PickerHolder;
import app.image.PictureHelper;

import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The kind is not checked against the target here. The cast in invoke throws
     * ClassCastException if the target's type does not fit the kind.
     */
    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.r_2.a;
        switch (this.kind) {
            case 0:
                ((PerfectUserInfoComposeActivity) this.target).setErrorMessage(null);
                break;
            case 1:
                ((PerfectUserInfoComposeActivity) this.target).setErrorMessage(null);
                break;
            case 2: {
                PerfectUserInfoComposeActivity perfectUserInfoComposeActivity = (PerfectUserInfoComposeActivity) this.target;
                int $default = PictureHelper.defaultKind;
                // Opens the picker with the activity as host and ChooseMimeType.img as the mime
                // type. A new r1 object built from the same activity is passed as the last
                // argument.
                PickerHolder.instance.openPicker(perfectUserInfoComposeActivity, 1, true, ChooseMimeType.img, false, true, new r1(perfectUserInfoComposeActivity, 20));
                break;
            }
            default:
                ((Function0) this.target).invoke();
                break;
        }
        // Every branch returns this same Unit value.
        return unit;
    }
}
