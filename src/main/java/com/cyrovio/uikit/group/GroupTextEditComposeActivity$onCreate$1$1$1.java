/*
 * Back action of the text editor, as a bound reference to the activity's finish().
 */
package com.cyrovio.uikit.group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The text editor's back action, a reference to the activity's finish(). */
public final class GroupTextEditComposeActivity$onCreate$1$1$1 extends FunctionReferenceImpl implements Function0 {
    public GroupTextEditComposeActivity$onCreate$1$1$1(GroupTextEditComposeActivity activity) {
        // Arity 0, the bound activity, and finish's name and JVM signature, which Kotlin's
        // reference equality and toString read.
        super(0, activity, GroupTextEditComposeActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public Object invoke() {
        ((GroupTextEditComposeActivity) this.receiver).finish();
        return Unit.INSTANCE;
    }
}
