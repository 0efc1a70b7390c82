/*
 * Pairs one no-argument callback with an int and a kind number to make a function of a Composer
 * and an Integer that draws one of five composables. Kinds 0 and 3, and any kind not 0 to 3, pass
 * flags ORed with 1 through c_2.b0 as the trailing int. Kinds 1 and 2 instead pass flags as the
 * first argument and give c_2.b0 just 1.
 */
package com.cyrovio.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import com.cyrovio.security.ui.SecurityScreens;
import com.cyrovio.uikit.user.UserInfoComposables;
import app.group.ui.GroupMemberScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final Function0 content;
    public final int flags;
    public final int kind;

    /**
     * Takes flags first and kind second, then the callback.
     */
    public ScreenContentRenderer(int i, int i2, Function0 actionLambda) {
        this.kind = i2;
        this.content = actionLambda;
        this.flags = i;
    }

    @Override // lambdas.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Any kind other than 0 to 3, for example 4 or 9, falls to default and calls
        // GroupMemberScreens.AddManagerButton.
        switch (i) {
            case 0:
                // intValue here and getClass in kinds 1 and 2 both throw NullPointerException on a
                // null Integer; the number itself is not used.
                num.intValue();
                int iUpdateChangedFlags = c_2.b0(this.flags | 1);
                Function0 actionLambda = this.content;
                RoomScreenKt.L8RoadHeader(actionLambda, composer, iUpdateChangedFlags);
                break;
            case 1:
                num.getClass();
                int iUpdateChangedFlags2 = c_2.b0(1);
                Function0 actionLambda2 = this.content;
                // Reached through the INSTANCE field, unlike the other four calls, which are made
                // on the class.
                SecurityScreens.INSTANCE.securitySettingsScreen(this.flags, actionLambda2, composer, iUpdateChangedFlags2);
                break;
            case 2:
                num.getClass();
                int iUpdateChangedFlags3 = c_2.b0(1);
                Function0 actionLambda3 = this.content;
                UserInfoComposables.MyInfoScreen(this.flags, actionLambda3, composer, iUpdateChangedFlags3);
                break;
            case 3:
                num.intValue();
                int iUpdateChangedFlags4 = c_2.b0(this.flags | 1);
                Function0 actionLambda4 = this.content;
                GroupMemberScreens.AddBlacklistButton(actionLambda4, composer, iUpdateChangedFlags4);
                break;
            default:
                num.intValue();
                int iUpdateChangedFlags5 = c_2.b0(this.flags | 1);
                Function0 actionLambda5 = this.content;
                GroupMemberScreens.AddManagerButton(actionLambda5, composer, iUpdateChangedFlags5);
                break;
        }
        return Unit.INSTANCE;
    }

    public ScreenContentRenderer(int i, Function0 actionLambda, int i2, int i3) {
        this.kind = i3;
        this.flags = i;
        this.content = actionLambda;
    }
}
