/*
 * Supplies the first visible list index as a boxed Integer to a Function0 caller. It reads the
 * index from the LazyListState through the all-members helper for variant 0 and through the
 * delete-member helper otherwise.
 */
package com.cyrovio.uikit.group;

import kotlin.jvm.functions.Function0;

public final class MemberCountAction implements Function0 {
    public final int variant;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public MemberCountAction(androidx.compose.foundation.lazy.LazyListState listState, int variant) {
        this.variant = variant;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        androidx.compose.foundation.lazy.LazyListState listState = this.listState;
        switch (variant) {
            // Any variant other than 0 falls through to the delete-member helper.
            case 0:
                return Integer.valueOf(AllMembersScreenKt$AllMembersScreen$3$1.firstVisibleItemIndex(listState));
            default:
                return Integer.valueOf(DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$2$1.getFirstVisibleIndex(listState));
        }
    }
}
