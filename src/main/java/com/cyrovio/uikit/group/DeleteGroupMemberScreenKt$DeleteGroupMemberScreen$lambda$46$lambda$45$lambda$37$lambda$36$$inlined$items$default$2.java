package com.cyrovio.uikit.group;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The key of the row at an index of the remove-members screen's strip of picked members: [key] of its item.
 */
public final class DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$lambda$46$lambda$45$lambda$37$lambda$36$$inlined$items$default$2 implements Function1 {
    public final Function1 key;
    public final List items;

    public DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$lambda$46$lambda$45$lambda$37$lambda$36$$inlined$items$default$2(Function1 key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return this.key.invoke(this.items.get(((Number) index).intValue()));
    }
}
