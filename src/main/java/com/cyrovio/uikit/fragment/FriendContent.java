/*
 * Badge composable callback: kind 0 casts item to ConvBadgeSpec and calls
 * ConversationListContent2.ConversationBadge, while every other kind casts it to FriendBadgeSpec
 * and calls FriendBadgeViews.FriendBadgeChip, each with c_2.b0(1).
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.r_2;

public final class FriendContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Must match the kind, since a spec of the wrong type throws ClassCastException in invoke.
     */
    public final Object item;

    /**
     * The flags argument is ignored; only item and kind are stored.
     */
    public FriendContent(Object item, int flags, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        switch (this.kind) {
            case 0:
                ConvBadgeSpec convBadgeSpec = (ConvBadgeSpec) this.item;
                Composer composer = (Composer) composerArg;
                ((Integer) changedFlags).getClass();
                ConversationListContent2.ConversationBadge(convBadgeSpec, composer, c_2.b0(1));
                return r_2.a;
            default:
                FriendBadgeSpec friendBadgeSpec = (FriendBadgeSpec) this.item;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedFlags).getClass();
                FriendBadgeViews.FriendBadgeChip(friendBadgeSpec, composer2, c_2.b0(1));
                return r_2.a;
        }
    }

}
