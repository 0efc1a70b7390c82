package com.cyrovio.uikit.group;

import kotlin.jvm.functions.Function1;

/**
 * The content type of each row of the remove-members screen's member rows: none.
 */
public final class DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$lambda$46$lambda$45$lambda$44$lambda$43$$inlined$items$default$1 implements Function1 {
    public static final DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$lambda$46$lambda$45$lambda$44$lambda$43$$inlined$items$default$1 INSTANCE = new DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$lambda$46$lambda$45$lambda$44$lambda$43$$inlined$items$default$1();

    @Override
    public final Object invoke(Object item) {
        return null;
    }
}
