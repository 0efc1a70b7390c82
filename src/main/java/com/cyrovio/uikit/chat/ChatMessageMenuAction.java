package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 2 cast item to CardBody, MediaBody or FileBody, so a kind that does not match the
 * body throws ClassCastException. Any other kind passes the body itself to onBodyClick.
 */
public final class ChatMessageMenuAction implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                callbacks.onCardClick.invoke(((CardBody) item).uid);
                break;
            }
            case 1: {
                callbacks.onMediaClick.invoke(((MediaBody) item).source);
                break;
            }
            case 2: {
                callbacks.onFileClick.invoke(((FileBody) item).url);
                break;
            }
            default: {
                final MessageBody m = item;
                final ChatActions r = callbacks;
                r.onBodyClick.invoke(m);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final ChatActions callbacks;
    public final MessageBody item;

    public ChatMessageMenuAction(final ChatActions callbacks, final MessageBody item, final int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.item = item;
    }
}
