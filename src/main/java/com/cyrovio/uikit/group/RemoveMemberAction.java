/*
 * Click action that hands a member and the shared selection list to
 * GroupComposables.toggleMemberSelection; it keeps no state of its own, so every click reaches
 * that method again.
 */
package com.cyrovio.uikit.group;

import com.cyrovio.imsdk.entity.WKChannelMember;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RemoveMemberAction implements Function0 {
    // Both kinds behave the same
    public final int kind;
    public final WKChannelMember $member;
    public final androidx.compose.runtime.snapshots.SnapshotStateList $selected;

    /**
     * The list is stored by reference, so the toggle acts on the caller's own SnapshotStateList.
     */
    public RemoveMemberAction(WKChannelMember member, androidx.compose.runtime.snapshots.SnapshotStateList selected, int kind) {
        this.kind = kind;
        this.$member = member;
        this.$selected = selected;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GroupComposables.toggleMemberSelection(this.$selected, this.$member);
                return Unit.INSTANCE;
            default:
                GroupComposables.toggleMemberSelection(this.$selected, this.$member);
                return Unit.INSTANCE;
        }
    }
}
