/*
 * Composable callback that renders one of seven screen pieces, each taking a text, a click action,
 * the composer and changed flags. Kind picks the target: 0 showCancelableOrderChip, 1
 * DialogTitleBar, 2 LiveBanner, 3 ActionRow, 4 BlacklistPage, 5 LabelTextButton, and 6 or any
 * other value DeletedMembersPage. Every branch passes c_2.b0 of changedBits with bit 1 set and
 * returns Unit.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import com.cyrovio.live.ui.RoomScreenKt;
import com.cyrovio.login.ui.LoginComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.group.ui.GroupMemberScreens;
import kotlin.Unit;

public final class RoutedComposableLambda implements Function2 {
    /**
     * Values outside 0 to 5 fall to the default branch.
     */
    public final int kind;
    public final String text;
    public final Function0 onClick;
    /**
     * Changed bits supplied by the caller; invoke derives its flags from these rather than from
     * its own changed argument.
     */
    public final int changedBits;

    /**
     * The parameter order differs from the field order: changedBits comes first, then kind.
     */
    public RoutedComposableLambda(int changedBits, int kind, String text, Function0 onClick) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object onClick;
        Composer composer2 = (Composer) composer;
        Integer changed2 = (Integer) changed;
        switch (this.kind) {
            case 0:
                // Unboxing only forces a NullPointerException on a null changed argument; the
                // value itself is unused.
                changed2.intValue();
                // For example, changedBits 0 becomes 1 before c_2.b0.
                int updateChangedFlags = c_2.b0(this.changedBits | 1);
                BetPanelComponents.showCancelableOrderChip(this.text, this.onClick, composer2, updateChangedFlags);
                onClick = Unit.INSTANCE;
                break;
            case 1:
                changed2.intValue();
                int updateChangedFlags2 = c_2.b0(this.changedBits | 1);
                BetPanelComponents.DialogTitleBar(this.text, this.onClick, composer2, updateChangedFlags2);
                onClick = Unit.INSTANCE;
                break;
            case 2:
                changed2.intValue();
                int updateChangedFlags3 = c_2.b0(this.changedBits | 1);
                RoomScreenKt.LiveBanner(this.text, this.onClick, composer2, updateChangedFlags3);
                onClick = Unit.INSTANCE;
                break;
            case 3:
                // getClass gives the same null check that intValue gives in the other branches.
                changed2.getClass();
                int updateChangedFlags4 = c_2.b0(this.changedBits | 1);
                LoginComposablesKt.ActionRow(this.text, this.onClick, composer2, updateChangedFlags4);
                onClick = Unit.INSTANCE;
                break;
            case 4:
                changed2.intValue();
                int updateChangedFlags5 = c_2.b0(this.changedBits | 1);
                GroupMemberScreens.BlacklistPage(this.text, this.onClick, composer2, updateChangedFlags5);
                onClick = Unit.INSTANCE;
                break;
            case 5:
                changed2.intValue();
                int updateChangedFlags6 = c_2.b0(this.changedBits | 1);
                GroupMemberScreens.LabelTextButton(this.text, this.onClick, composer2, updateChangedFlags6);
                onClick = Unit.INSTANCE;
                break;
            default:
                changed2.intValue();
                int updateChangedFlags7 = c_2.b0(this.changedBits | 1);
                GroupMemberScreens.DeletedMembersPage(this.text, this.onClick, composer2, updateChangedFlags7);
                onClick = Unit.INSTANCE;
                break;
        }
        return onClick;
    }
}
