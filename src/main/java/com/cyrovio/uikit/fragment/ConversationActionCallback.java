/*
 * Dismiss-then-dispatch action for one conversation: invoke sets the showDialog state to false,
 * then passes the conversation to a handler chosen by kind. Kind 0 uses onSecondary, and every
 * other value uses onPrimary.
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.runtime.MutableState;

import com.cyrovio.imsdk.entity.WKUIConversationMsg;

public final class ConversationActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ConversationCallbacks handlers;
    public final WKUIConversationMsg conversation;
    public final MutableState showDialog;

    public ConversationActionCallback(ConversationCallbacks conversationCallbacks, WKUIConversationMsg msg, MutableState showDialogState, int kind) {
        this.kind = kind;
        this.handlers = conversationCallbacks;
        this.conversation = msg;
        this.showDialog = showDialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The dialog is cleared before the handler runs, so a handler that reopens it is
                // not overwritten afterwards.
                this.showDialog.setValue(Boolean.FALSE);
                this.handlers.onSecondary.invoke(this.conversation);
                return kotlin.r_2.a;
            default:
                this.showDialog.setValue(Boolean.FALSE);
                this.handlers.onPrimary.invoke(this.conversation);
                return kotlin.r_2.a;
        }
    }

}
