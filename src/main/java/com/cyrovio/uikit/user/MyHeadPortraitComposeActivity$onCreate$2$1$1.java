package com.cyrovio.uikit.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The avatar screen's back action (UserComposeContent kind 0): activity::finish. The activity's own
 * content lambda is now onCreate$3 (a second result launcher came before it), so its compiler-made
 * references carry other names. (For my info, the QR card and the field editor, the names the
 * compiled content uses are the ones the Kotlin compiler makes for their ::finish.)
 */
public final class MyHeadPortraitComposeActivity$onCreate$2$1$1 extends FunctionReferenceImpl implements Function0 {
    public MyHeadPortraitComposeActivity$onCreate$2$1$1(MyHeadPortraitComposeActivity receiver) {
        super(0, receiver, MyHeadPortraitComposeActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public Object invoke() {
        ((MyHeadPortraitComposeActivity) this.receiver).finish();
        return Unit.INSTANCE;
    }
}
