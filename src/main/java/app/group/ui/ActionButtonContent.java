/*
 * Restart lambda that re-invokes one of two member row composables with the member and action it
 * captured. Variant 0 goes to GroupMemberScreens.RemoveMemberItem, and any other variant goes to
 * TransferMemberItem. The incoming int argument is unboxed but unused, so only the stored
 * changedBits feed the flags.
 */
package app.group.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrovio.imsdk.entity.WKChannelMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {

    public final int variant;

    public final WKChannelMember member;

    public final Function0 action;

    public final int changedBits;

    public ActionButtonContent(WKChannelMember member, Function0 actionLambda, int changedBits, int variant) {
        this.variant = variant;
        this.member = member;
        this.action = actionLambda;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // ORing in 1 sets the lowest changed bit, which Compose treats as a forced
                // recomposition, before updateChangedFlags normalises the stored flags for the
                // restarted call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                GroupMemberScreens.RemoveMemberItem(this.member, this.action, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                GroupMemberScreens.TransferMemberItem(this.member, this.action, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
