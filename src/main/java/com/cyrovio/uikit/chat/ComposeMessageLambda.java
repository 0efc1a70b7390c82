/*
 * Defers one of five message-body composables until a composer is available. $kind chooses
 * RedPacket, Video, Sticker, Forward or Card, and $content is cast to the body type that branch
 * expects. Each branch passes the same modifier and message id, along with the stored changed
 * flags with bit 1 set.
 */
package com.cyrovio.uikit.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposeMessageLambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final MessageBody $content;
    public final androidx.compose.ui.Modifier $modifier;
    public final long $id;
    public final int $$changed;

    /**
     * kind must agree with the runtime type of messageBody: for example, kind 1 with a body that
     * is not a VideoBody throws ClassCastException when invoke runs, not here.
     */
    public ComposeMessageLambda(MessageBody messageBody, androidx.compose.ui.Modifier modifier, long id, int changed, int kind) {
        this.$kind = kind;
        $content = messageBody;
        $modifier = modifier;
        $id = id;
        $$changed = changed;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.$kind) {
            case 0:
                ChatComposables.RedPacket((RedPacketBody) $content, $modifier, $id, (Composer) composer, androidx.compose.runtime.c_2.b0($$changed | 1));
                break;
            case 1:
                ChatComposables.Video((VideoBody) $content, $modifier, $id, (Composer) composer, androidx.compose.runtime.c_2.b0($$changed | 1));
                break;
            case 2:
                // The Sticker branch casts to ImageBody, so a sticker message must carry an
                // ImageBody.
                ChatComposables.Sticker((ImageBody) $content, $modifier, $id, (Composer) composer, androidx.compose.runtime.c_2.b0($$changed | 1));
                break;
            case 3:
                ChatComposables.Forward((ForwardBody) $content, $modifier, $id, (Composer) composer, androidx.compose.runtime.c_2.b0($$changed | 1));
                break;
            // Every kind above 3, not only 4, falls through to Card and casts to CardBody.
            default:
                ChatComposables.Card((CardBody) $content, $modifier, $id, (Composer) composer, androidx.compose.runtime.c_2.b0($$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
