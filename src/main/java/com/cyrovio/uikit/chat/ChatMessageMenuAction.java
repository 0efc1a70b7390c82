/*
 * Dispatches a click on a message body to ChatActions by kind, casting the body to the type that
 * kind expects. A card's UID goes to onCardClick, an image's source or a file's URL goes to
 * onFileClick, and in any other kind the whole body goes to onBodyClick.
 */
package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatMessageMenuAction implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // kind and body type must match, because the cast to CardBody throws
                // ClassCastException on any other body; the same holds for the ImageBody and
                // FileBody casts in kinds 1 and 2.
                callbacks.getOnCardClick().invoke(((CardBody) item).getUid());
                break;
            }
            case 1: {
                callbacks.getOnFileClick().invoke(((ImageBody) item).getSource()); // the media url opens as a file link does (MediaBody = ImageBody)
                break;
            }
            case 2: {
                callbacks.getOnFileClick().invoke(((FileBody) item).getUrl());
                break;
            }
            default: {
                final MessageBody m = item;
                final ChatActions r = callbacks;
                ((kotlin.jvm.functions.Function1) r.getOnBodyClick()).invoke(m); // handed on as the first commit passes it (the body)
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
