/*
 * Recomposition lambda that redraws one security page with a single Function0 action. caseIndex
 * values 0 to 4 pick the chat password, logged-out, account cancel, screen saver countdown and
 * destroy-account code screens, and any other value picks LockTimeComposables.LockTimeSetting.
 */
package com.cyrovio.security.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

public final class SecurityPageLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;

    public final kotlin.jvm.functions.Function0 action;

    public SecurityPageLambda(int changed, int caseIndex, kotlin.jvm.functions.Function0 action) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (caseIndex) {
            case 0: {
                // Each case passes the fixed flags c_2.b0(1), the same for every page, so the only
                // per-instance inputs that reach the screen are caseIndex and action.
                int updateChangedFlags = c_2.b0(1);
                SecurityScreens.chatPasswordScreen(action, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = c_2.b0(1);
                SecurityScreens.loggedOutScreen(action, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = c_2.b0(1);
                SecurityScreens.accountCancelScreen(action, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int updateChangedFlags = c_2.b0(1);
                SecurityScreens.screenSaverCountdownScreen(action, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int updateChangedFlags = c_2.b0(1);
                SecurityScreens.destroyAccountCodeScreen(action, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = c_2.b0(1);
                LockTimeComposables.LockTimeSetting(action, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
