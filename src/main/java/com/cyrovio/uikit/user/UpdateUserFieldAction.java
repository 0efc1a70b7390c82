/*
 * Submits the text of a TextFieldValue state as a profile update when enabled. Field 2 is sent
 * under the key "short_no" and any other field under "name". A UserFieldUpdateCallback carrying
 * the same field, text and onDone applies the result locally.
 */
package com.cyrovio.uikit.user;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import profile.UserModel;

public final class UpdateUserFieldAction implements Function0 {
    public final boolean enabled;

    public final int field;

    public final Function0 onDone;

    public final MutableState state;

    public UpdateUserFieldAction(boolean enabled, Context context, int field, Function0 onDone, MutableState state) {
        this.enabled = enabled;
        this.field = field;
        this.onDone = onDone;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            String str = ((androidx.compose.ui.text.input.TextFieldValue) this.state.getValue()).getText();
            int field = this.field;
            String key = field == 2 ? "short_no" : "name";
            // The callback updates the saved name only for field 1 and the short number only for
            // field 2.
            UserModel.instance.updateUserInfo(key, str, new UserFieldUpdateCallback(field, str, this.onDone));
        }
        return kotlin.r_2.a;
    }
}
