/*
 * Content lambda that draws one member composable for a WKChannelMember and a callback. Kind 0
 * draws GroupComposables.RemoveMemberButton and any other kind draws GroupComposables.MemberRow,
 * both with c_2.b0(1) as flags and no skip check.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;

import com.cyrovio.imsdk.entity.WKChannelMember;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MemberItemContent implements Function2 {
    // Selects which member composable is shown
    public final int kind;
    public final WKChannelMember $member;
    public final Function0 $onRemove;

    /**
     * The third argument is ignored; kind comes from the fourth.
     */
    public MemberItemContent(WKChannelMember $member, Function0 $onRemove, int unused, int kind) {
        this.kind = kind;
        this.$member = $member;
        this.$onRemove = $onRemove;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                GroupComposables.RemoveMemberButton(this.$member, this.$onRemove, $composer, androidx.compose.runtime.c_2.b0(1));
                break;
            default:
                GroupComposables.MemberRow(this.$member, this.$onRemove, $composer, androidx.compose.runtime.c_2.b0(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
