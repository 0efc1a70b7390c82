package com.cyrovio.wallet.ui.redpacket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The send screen's back action: a reference to the activity's finish(). */
public final class SendRedPacketComposeActivity$onCreate$1$2$1 extends FunctionReferenceImpl implements Function0 {
    public SendRedPacketComposeActivity$onCreate$1$2$1(SendRedPacketComposeActivity activity) {
        super(0, activity, SendRedPacketComposeActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public Object invoke() {
        ((SendRedPacketComposeActivity) this.receiver).finish();
        return Unit.INSTANCE;
    }
}
