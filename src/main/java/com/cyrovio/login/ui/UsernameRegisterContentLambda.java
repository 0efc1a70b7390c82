/*
 * Composable content callback that draws UsernameRegisterScreen for a
 * WKUsernameRegisterComposeActivity. With the one-argument constructor, kind is 0 and drawing may
 * be skipped based on the caller's change flags. With the two-argument constructor, kind is 1 and
 * the screen draws on every call; the int passed there is never read.
 */
package com.cyrovio.login.ui;

import kotlin.jvm.functions.Function2;

public final class UsernameRegisterContentLambda implements Function2 {
    public final int kind;
    public final WKUsernameRegisterComposeActivity activity;

    public UsernameRegisterContentLambda(WKUsernameRegisterComposeActivity wKUsernameRegisterComposeActivity) {
        this.kind = 0;
        this.activity = wKUsernameRegisterComposeActivity;
    }

    public UsernameRegisterContentLambda(WKUsernameRegisterComposeActivity wKUsernameRegisterComposeActivity, int i) {
        this.kind = 1;
        this.activity = wKUsernameRegisterComposeActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int $dirty;
        Object unit = kotlin.r_2.a;
        WKUsernameRegisterComposeActivity wKUsernameRegisterComposeActivity = this.activity;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // p1 must be an Integer; only its lowest two bits take part in the skip test.
        Integer changed = (Integer) p1;
        switch (this.kind) {
            case 0:
                $dirty = changed.intValue();
                int $default = WKUsernameRegisterComposeActivity.defaultFlags;
                // skip when nothing changed and the composer may skip
                if ((($dirty & 3) == 2) && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                    return unit;
                }
                // Runs when the masked bits differ from 2 or the composer cannot skip. For
                // example, changed 3 gives 3 & 3 = 3 and draws, while changed 2 with skipping
                // allowed returns early. Flags of 0 go down to the screen.
                LoginComposablesKt.UsernameRegisterScreen(wKUsernameRegisterComposeActivity, composer, 0);
                return unit;
            default:
                // This path skips nothing and calls the screen with c_2.b0(1) as its flags every
                // time.
                $dirty = androidx.compose.runtime.c_2.b0(1);
                LoginComposablesKt.UsernameRegisterScreen(wKUsernameRegisterComposeActivity, composer, $dirty);
                return unit;
        }
    }
}
