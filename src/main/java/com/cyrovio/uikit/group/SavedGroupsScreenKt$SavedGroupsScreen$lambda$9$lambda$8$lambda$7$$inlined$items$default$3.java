package com.cyrovio.uikit.group;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The content type of the row at an index of the saved groups list: [contentType] of its item.
 */
public final class SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$3 implements Function1 {
    public final Function1 contentType;
    public final List items;

    public SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$3(Function1 contentType, List items) {
        this.contentType = contentType;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return this.contentType.invoke(this.items.get(((Number) index).intValue()));
    }
}
