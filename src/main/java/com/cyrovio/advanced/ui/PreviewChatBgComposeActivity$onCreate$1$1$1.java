/*
 * Turns closing the preview activity into a no-argument Kotlin function bound to that activity,
 * for callers that take a () -> Unit.
 */
package com.cyrovio.advanced.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The background preview's back action: a reference to the activity's finish(). */
public final class PreviewChatBgComposeActivity$onCreate$1$1$1 extends FunctionReferenceImpl implements Function0 {
    public PreviewChatBgComposeActivity$onCreate$1$1$1(PreviewChatBgComposeActivity activity) {
        // The receiver passed here is the one invoke casts back and finishes; the name and
        // signature identify the reference as finish().
        super(0, activity, PreviewChatBgComposeActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public Object invoke() {
        ((PreviewChatBgComposeActivity) this.receiver).finish();
        return Unit.INSTANCE;
    }
}
