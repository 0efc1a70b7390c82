package com.cyrovio.uikit.chat.search.date;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The date search screen's back action as a reference to its activity's finish() (the screen
 * calls it as a function; its callers keep it as a KFunction).
 */
public final class SearchWithDateComposeActivity$onCreate$1$1$1 extends FunctionReferenceImpl implements Function0 {
    public SearchWithDateComposeActivity$onCreate$1$1$1(Object activity) {
        super(0, activity, Activity.class, "finish", "finish()V", 0);
    }

    @Override
    public Object invoke() {
        ((Activity) this.receiver).finish();
        return Unit.INSTANCE;
    }
}
