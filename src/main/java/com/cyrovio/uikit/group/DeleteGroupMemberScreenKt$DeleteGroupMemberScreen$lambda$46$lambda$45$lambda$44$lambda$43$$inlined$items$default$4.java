package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;
import com.cyrovio.imsdk.entity.WKChannelMember;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The row at an index of the remove-members screen's member rows, as the lazy list's item content (scope, index, composer, changed).
 */
public final class DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$lambda$46$lambda$45$lambda$44$lambda$43$$inlined$items$default$4 implements Function4 {
    public final List items;
    public final androidx.compose.runtime.snapshots.SnapshotStateList selected;

    public DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$lambda$46$lambda$45$lambda$44$lambda$43$$inlined$items$default$4(List items, androidx.compose.runtime.snapshots.SnapshotStateList selected) {
        this.items = items;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int index = ((Number) indexArg).intValue();
        WKChannelMember member = (WKChannelMember) this.items.get(index);
        // A tap picks the member, or takes it out of the picks.
        GroupComposables.GroupMemberItem(member, this.selected.contains(member), new RemoveMemberAction(member, this.selected, 0), composer, 0);
        return Unit.INSTANCE;
    }
}
