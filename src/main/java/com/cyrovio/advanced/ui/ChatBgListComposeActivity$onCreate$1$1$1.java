/*
 * Binds the background list activity's gallery picking to a no-argument Kotlin function, so code
 * holding a () -> Unit opens the picker on that same activity.
 */
package com.cyrovio.advanced.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The chat background list's gallery action: a reference to the activity's pickGallery(). */
public final class ChatBgListComposeActivity$onCreate$1$1$1 extends FunctionReferenceImpl implements Function0 {
    public ChatBgListComposeActivity$onCreate$1$1$1(ChatBgListComposeActivity activity) {
        super(0, activity, ChatBgListComposeActivity.class, "pickGallery", "pickGallery()V", 0);
    }

    @Override
    public Object invoke() {
        ((ChatBgListComposeActivity) this.receiver).pickGallery();
        // Function0.invoke returns an object, so the void call answers with the Unit singleton.
        return Unit.INSTANCE;
    }
}
