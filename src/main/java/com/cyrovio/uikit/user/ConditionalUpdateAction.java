/*
 * When the enabled flag fixed at construction is true, invoking sends the current String of the
 * MutableState to UserInfoComposables.startUpdateUserInfo with the stored Context and the constant
 * 2; when it is false, invoking does nothing.
 */
package com.cyrovio.uikit.user;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ConditionalUpdateAction implements Function0 {
    public final boolean enabled;

    public final Context context;

    public final MutableState state;

    public ConditionalUpdateAction(boolean enabled, Context context, MutableState state) {
        this.enabled = enabled;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            String value = (String) this.state.getValue();
            UserInfoComposables.startUpdateUserInfo(this.context, 2, value);
        }
        return kotlin.r_2.a;
    }
}
