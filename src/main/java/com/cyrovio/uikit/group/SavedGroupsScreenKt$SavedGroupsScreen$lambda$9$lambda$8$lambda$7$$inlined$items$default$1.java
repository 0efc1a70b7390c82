package com.cyrovio.uikit.group;

import kotlin.jvm.functions.Function1;

/**
 * The content type of each row of the saved groups list: none.
 */
public final class SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$1 implements Function1 {
    public static final SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$1 INSTANCE = new SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$1();

    @Override
    public final Object invoke(Object item) {
        return null;
    }
}
