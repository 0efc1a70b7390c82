/*
 * Holds three untyped slots, a flag and change flags so that one of four composables from
 * BetPanelComponents and GroupMemberScreens can run later from a Compose lambda of a Composer and
 * an int. The caller supplies kind as the last constructor argument. invoke casts the slots to the
 * types that kind needs, so a kind paired with the wrong slot types fails with ClassCastException
 * only when invoked, not when built.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import app.group.ui.GroupMemberScreens;
import java.util.List;
import kotlin.Unit;

public final class ComposeDispatchLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable is invoked.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int changedFlags;

    /**
     * Puts a Function1 in third, which fits kind 2 and the default kind.
     */
    public ComposeDispatchLambda(Object obj, boolean z, Object obj2, kotlin.jvm.functions.Function1 obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
        this.changedFlags = i;
    }

    /**
     * Puts a Function0 in second, which fits kinds 0, 1 and 2.
     */
    public ComposeDispatchLambda(Object obj, kotlin.jvm.functions.Function0 obj2, Object obj3, boolean z, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changedFlags;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kind 0 expects String, kotlin.jvm.functions.Function0 and Modifier in first, second and third. Kind 1 expects
        // kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function0 and Long, and kind 2 expects List, kotlin.jvm.functions.Function0 and kotlin.jvm.functions.Function1. Any other kind
        // expects String, String and kotlin.jvm.functions.Function1.
        switch (i) {
            // The four targets take their arguments in different orders: drawTextButton,
            // MemberGrid and SwitchSettingItem take the flags and Composer first, while
            // denominationSelector takes them last.
            case 0:
                BetPanelComponents.drawTextButton(c_2.b0(i2 | 1), composer, (Modifier) obj3, (String) obj5, (kotlin.jvm.functions.Function0) obj4, this.flag);
                break;
            case 1:
                BetPanelComponents.denominationSelector((kotlin.jvm.functions.Function1) obj5, (kotlin.jvm.functions.Function0) obj4, (Long) obj3, this.flag, composer, c_2.b0(i2 | 1));
                break;
            case 2:
                GroupMemberScreens.MemberGrid(c_2.b0(i2 | 1), composer, (List) obj5, (kotlin.jvm.functions.Function0) obj4, (kotlin.jvm.functions.Function1) obj3, this.flag);
                break;
            default:
                GroupMemberScreens.SwitchSettingItem(c_2.b0(i2 | 1), composer, (String) obj5, (String) obj4, (kotlin.jvm.functions.Function1) obj3, this.flag);
                break;
        }
        return Unit.INSTANCE;
    }
}
