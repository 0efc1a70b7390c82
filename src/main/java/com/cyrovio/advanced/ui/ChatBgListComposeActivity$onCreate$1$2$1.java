/*
 * Binds the background list activity's closing to a no-argument Kotlin function, so a back
 * callback taking () -> Unit closes that activity.
 */
package com.cyrovio.advanced.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The chat background list's back action: a reference to the activity's finish(). */
public final class ChatBgListComposeActivity$onCreate$1$2$1 extends FunctionReferenceImpl implements Function0 {
    public ChatBgListComposeActivity$onCreate$1$2$1(ChatBgListComposeActivity activity) {
        // Arity 0 and the JVM signature describe finish() as taking nothing and returning void.
        super(0, activity, ChatBgListComposeActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public Object invoke() {
        ((ChatBgListComposeActivity) this.receiver).finish();
        return Unit.INSTANCE;
    }
}
