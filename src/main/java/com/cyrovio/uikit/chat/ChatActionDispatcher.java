/*
 * Routes one click-style event for a single chat message to the matching handler in ChatActions,
 * picking the handler by the kind fixed at construction and returning Unit so the object can serve
 * as a Kotlin no-argument callback.
 */
package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatActionDispatcher implements Function0 {
    @Override
    public final Object invoke() {
        // Kind 0 sends the sender's UID, 1 the whole message, 2 the replied-to message ID, and 3
        // or any other value the message's own ID.
        switch (kind) {
            case 0: {
                callbacks.getOnSenderClick().invoke(state.getFromUID());
                break;
            }
            case 1: {
                ChatMsgUi msg = state;
                callbacks.getOnMessageLongClick().invoke(msg);
                break;
            }
            case 2: {
                ReplyPreview reply = state.getReply();
                // A message without a reply makes this kind a no-op.
                if (reply != null) callbacks.getOnReplyClick().invoke(reply.getMessageID());
                return Unit.INSTANCE;
            }
            case 3: {
                callbacks.getOnMessageClick().invoke(state.getId());
                break;
            }
            default: {
                callbacks.getOnMessageClick().invoke(state.getId());
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final ChatActions callbacks;
    public final ChatMsgUi state;

    public ChatActionDispatcher(final ChatActions callbacks, final ChatMsgUi state, final int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.state = state;
    }

    /**
     * This form fixes kind 2, so it always dispatches reply clicks.
     */
    public ChatActionDispatcher(final ChatMsgUi state, final ChatActions callbacks) {
        this.kind = 2;
        this.state = state;
        this.callbacks = callbacks;
    }
}
