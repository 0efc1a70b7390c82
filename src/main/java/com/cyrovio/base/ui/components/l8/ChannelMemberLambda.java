/*
 * Captures the arguments of one of two composable calls so they can run later as a Compose lambda
 * taking a Composer and an int. Each constructor fixes kind and fills the shared fields. invoke
 * casts the fields back to the types that kind stored. It then calls ComposeComponents.drawSwitch
 * for kind 0 and GroupMemberScreens.MemberRowItem for any other kind.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import com.cyrovio.imsdk.entity.WKChannelMember;
import app.group.ui.GroupMemberScreens;
import kotlin.Unit;

/**
 * Two layouts share these fields. Kind 0 holds a kotlin.jvm.functions.Function1 in content and a Modifier in modifier for
 * drawSwitch. Kind 1 holds a WKChannelMember in content and a kotlin.jvm.functions.Function0 in modifier for
 * MemberRowItem.
 */
public final class ChannelMemberLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable is invoked.
    public final int kind;
    public final Object content;
    public final boolean enabled;
    public final boolean selected;
    public final Object modifier;
    /**
     * Stored as given; invoke sets its lowest bit before passing it through c_2.b0, so 4 becomes 5
     * and 5 stays 5.
     */
    public final int changedFlags;

    public ChannelMemberLambda(WKChannelMember wKChannelMember, boolean z, boolean z2, kotlin.jvm.functions.Function0 actionLambda, int i) {
        this.kind = 1;
        this.content = wKChannelMember;
        this.enabled = z;
        this.selected = z2;
        this.modifier = actionLambda;
        this.changedFlags = i;
    }

    public ChannelMemberLambda(boolean z, kotlin.jvm.functions.Function1 function1, Modifier modifier, boolean z2, int i) {
        this.kind = 0;
        this.enabled = z;
        this.content = function1;
        this.modifier = modifier;
        this.selected = z2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.content;
                boolean z = this.enabled;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // The caller's int argument is only dereferenced above, so a null throws
                // NullPointerException, but its value is never read; the flags come from
                // changedFlags instead.
                int updateChangedFlags = c_2.b0(this.changedFlags | 1);
                ComposeComponents.drawSwitch(z, function1, modifier, this.selected, composer, updateChangedFlags);
                break;
            default:
                // Reached only for kind 1, the only other value a constructor sets; the fields go
                // to MemberRowItem in the same order as that constructor's parameters.
                WKChannelMember wKChannelMember = (WKChannelMember) this.content;
                kotlin.jvm.functions.Function0 actionLambda = (kotlin.jvm.functions.Function0) this.modifier;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = c_2.b0(this.changedFlags | 1);
                GroupMemberScreens.MemberRowItem(wKChannelMember, this.enabled, this.selected, actionLambda, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
