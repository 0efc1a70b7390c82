/*
 * Composable content callback that draws ChooseAreaCodeScreen for its activity. The one-argument
 * constructor gives kind 0, which honours the caller's change flags and the skip check. The
 * two-argument constructor gives kind 1, which always draws, and its int argument is ignored.
 */
package com.cyrovio.login.ui;

import kotlin.jvm.functions.Function2;

public final class ChooseAreaCodeContentLambda implements Function2 {
    public final int kind;
    public final ChooseAreaCodeComposeActivity activity;

    public ChooseAreaCodeContentLambda(ChooseAreaCodeComposeActivity chooseAreaCodeComposeActivity) {
        this.kind = 0;
        this.activity = chooseAreaCodeComposeActivity;
    }

    public ChooseAreaCodeContentLambda(ChooseAreaCodeComposeActivity chooseAreaCodeComposeActivity, int i) {
        this.kind = 1;
        this.activity = chooseAreaCodeComposeActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int $dirty;
        Object unit = kotlin.r_2.a;
        ChooseAreaCodeComposeActivity chooseAreaCodeComposeActivity = this.activity;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // p1 must be an Integer, and only its low two bits matter to the check below.
        Integer changed = (Integer) p1;
        switch (this.kind) {
            case 0:
                $dirty = changed.intValue();
                int $default = ChooseAreaCodeComposeActivity.DEFAULT_FLAG;
                // skip when nothing changed and the composer may skip
                if ((($dirty & 3) == 2) && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                    return unit;
                }
                // Reached when the low two bits are not 2 or the composer cannot skip. For
                // example, changed 3 gives 3 & 3 = 3 and draws, while changed 6 gives 2 and may
                // skip. Flags of 0 are passed down here, not the changed value.
                LoginComposablesKt.ChooseAreaCodeScreen(chooseAreaCodeComposeActivity, composer, 0);
                return unit;
            default:
                // This branch never checks for skipping. It draws the screen on every call and
                // passes c_2.b0(1) as the flags.
                $dirty = androidx.compose.runtime.c_2.b0(1);
                LoginComposablesKt.ChooseAreaCodeScreen(chooseAreaCodeComposeActivity, composer, $dirty);
                return unit;
        }
    }
}
