/*
 * Composable callback that, for every kind, calls ConversationListContent2.MessageStatusIcon with
 * the stored conversation, the composer and c_2.b0(1).
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import com.cyrovio.imsdk.entity.WKUIConversationMsg;

import kotlin.r_2;

public final class ConversationItemContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final WKUIConversationMsg conversation;

    /**
     * The flags argument is not stored; only the message and the kind are kept.
     */
    public ConversationItemContent(WKUIConversationMsg msg, int flags, int kind) {
        this.kind = kind;
        this.conversation = msg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedFlags).getClass();
        // All three branches are identical, so the kind does not change the output.
        switch (this.kind) {
            case 0:
                int updatedFlags = c_2.b0(1);
                ConversationListContent2.MessageStatusIcon(this.conversation, composer, updatedFlags);
                return r_2.a;
            case 1:
                int updatedFlags2 = c_2.b0(1);
                ConversationListContent2.MessageStatusIcon(this.conversation, composer, updatedFlags2);
                return r_2.a;
            default:
                int updatedFlags3 = c_2.b0(1);
                ConversationListContent2.MessageStatusIcon(this.conversation, composer, updatedFlags3);
                return r_2.a;
        }
    }

}
