/*
 * Composable content callback that draws LoginAuthScreen for its activity. The one-argument
 * constructor sets kind 0, which may skip drawing based on the caller's change flags. The
 * two-argument constructor sets kind 1, which always draws, and its int argument is not used.
 */
package com.cyrovio.login.ui;

import kotlin.jvm.functions.Function2;

public final class LoginAuthContentLambda implements Function2 {
    public final int kind;
    public final LoginAuthComposeActivity activity;

    public LoginAuthContentLambda(LoginAuthComposeActivity loginAuthComposeActivity) {
        this.kind = 0;
        this.activity = loginAuthComposeActivity;
    }

    public LoginAuthContentLambda(LoginAuthComposeActivity loginAuthComposeActivity, int i) {
        this.kind = 1;
        this.activity = loginAuthComposeActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int $dirty;
        Object unit = kotlin.r_2.a;
        LoginAuthComposeActivity loginAuthComposeActivity = this.activity;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // The caller must pass an Integer here; only its low two bits are tested below.
        Integer changed = (Integer) p1;
        switch (this.kind) {
            case 0:
                $dirty = changed.intValue();
                int $default = LoginAuthComposeActivity.DEFAULT_FLAG;
                // skip when nothing changed and the composer may skip
                if ((($dirty & 3) == 2) && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                    return unit;
                }
                // Runs when the low two bits differ from 2 or the composer cannot skip. For
                // example, changed 1 gives 1 & 3 = 1 and draws. The screen is given flags of 0.
                LoginComposablesKt.LoginAuthScreen(loginAuthComposeActivity, composer, 0);
                return unit;
            default:
                // This branch has no skip check. It draws on each call and hands c_2.b0(1) to the
                // screen as flags.
                $dirty = androidx.compose.runtime.c_2.b0(1);
                LoginComposablesKt.LoginAuthScreen(loginAuthComposeActivity, composer, $dirty);
                return unit;
        }
    }
}
