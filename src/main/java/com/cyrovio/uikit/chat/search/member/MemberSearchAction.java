package com.cyrovio.uikit.chat.search.member;

import androidx.compose.foundation.lazy.r_2;

/**
 * kind 0 returns firstVisibleItemIndex of an r_2 source. Any other kind treats source as the
 * activity and loads messages.
 */
public final class MemberSearchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

    public MemberSearchAction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchWithMemberScreenKt$SearchWithMemberScreen$1$1.firstVisibleItemIndex((r_2) this.source);

            default:
                SearchWithMemberComposeActivity activity = (SearchWithMemberComposeActivity) this.source;
                int stable = SearchWithMemberComposeActivity.INITIAL_VALUE;
                // Passes false and returns kotlin.r_2.a, not a load result.
                activity.loadMessages(false);
                return kotlin.r_2.a;
        }
    }
}
