package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The row at an index of the saved groups list, as the lazy list's item content (scope, index, composer, changed).
 */
public final class SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$4 implements Function4 {
    public final List items;
    public final SavedGroupsComposeActivity activity;

    public SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$4(List items, SavedGroupsComposeActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int index = ((Number) indexArg).intValue();
        GroupEntity group = (GroupEntity) this.items.get(index);
        // A tap opens the group's chat.
        GroupComposables.ChannelRow(group, (kotlin.jvm.functions.Function0) new com.cyrovio.live.ui.LiveUiAction(this.activity, group, 6), composer, 0);
        return Unit.INSTANCE;
    }
}
