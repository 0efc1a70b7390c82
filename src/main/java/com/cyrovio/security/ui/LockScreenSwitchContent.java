/*
 * Composable content lambda that shows SecurityScreens.screenLockPasswordScreen with a stored
 * enabled flag and a click action. The two-argument constructor selects case 0, where target is an
 * InputLockScreenPwdComposeActivity and the action is a remembered
 * InputLockScreenPwdComposeActivity$onCreate$1$1$1 built around it. The three-argument constructor
 * selects the default case, where target itself is the Function0 action and invoke simply redraws
 * the screen.
 */
package com.cyrovio.security.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c_2;

import kotlin.reflect.KFunction;

public final class LockScreenSwitchContent implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;

    public final boolean enabled;

    /**
     * Holds either the activity or the Function0 action depending on caseIndex, so the cast in
     * invoke must match the constructor that was used.
     */
    public final Object target;

    public LockScreenSwitchContent(boolean enabled, InputLockScreenPwdComposeActivity activity) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (index) {
            case 0: {
                InputLockScreenPwdComposeActivity activity = (InputLockScreenPwdComposeActivity) target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int stable = InputLockScreenPwdComposeActivity.$stable;
                // Changed bits equal to 2 on a skipping composer mean nothing is drawn and the
                // group is skipped.
                if ((intValue & 3) == 2) {
                    ComposerImpl skippable = (ComposerImpl) composer;
                    if (skippable.getSkipping()) {
                        skippable.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                boolean changed = composerImpl.changedInstance(activity);
                Object rememberedValue = composerImpl.rememberedValue();
                // The action is rebuilt only when the activity instance changed or the slot holds
                // i_2.a, so the same object is passed for as long as the activity stays the same.
                if (changed || rememberedValue == androidx.compose.runtime.i_2.a) {
                    rememberedValue = new InputLockScreenPwdComposeActivity$onCreate$1$1$1(activity);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // The remembered value must be both a KFunction and a Function0, or one of the
                // casts throws.
                SecurityScreens.screenLockPasswordScreen(enabled, (kotlin.jvm.functions.Function0) (KFunction) rememberedValue, composerImpl, 0);
                return unit;
            }
            default: {
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes c_2.b0(1) as the flags in place of the 0 used in case 0.
                SecurityScreens.screenLockPasswordScreen(enabled, action, composer, c_2.b0(1));
                return unit;
            }
        }
    }

    public LockScreenSwitchContent(boolean enabled, kotlin.jvm.functions.Function0 action, int changed) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.target = action;
    }
}
