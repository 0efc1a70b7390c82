/*
 * Lets code expecting a () -> Unit close the reminder activity it was built with, through a bound
 * function reference.
 */
package com.cyrovio.advanced.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The message reminder screen's back action: a reference to the activity's finish(). */
public final class MsgRemindComposeActivity$onCreate$1$1$1 extends FunctionReferenceImpl implements Function0 {
    public MsgRemindComposeActivity$onCreate$1$1$1(MsgRemindComposeActivity activity) {
        super(0, activity, MsgRemindComposeActivity.class, "finish", "finish()V", 0);
    }

    /**
     * Each call reads the bound receiver, so it always closes the same activity instance that was
     * passed to the constructor.
     */
    @Override
    public Object invoke() {
        ((MsgRemindComposeActivity) this.receiver).finish();
        return Unit.INSTANCE;
    }
}
