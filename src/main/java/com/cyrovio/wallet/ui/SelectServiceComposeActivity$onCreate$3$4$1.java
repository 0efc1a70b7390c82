/*
 * Wraps the activity's finish as a Kotlin Function0 so the service page's back can call it. Each
 * call finishes the held activity and returns Unit.INSTANCE, since Function0 must return an
 * object.
 */
package com.cyrovio.wallet.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The service page's back (onCreate's ::finish). */
public final class SelectServiceComposeActivity$onCreate$3$4$1 implements Function0 {
    public final SelectServiceComposeActivity activity;

    public SelectServiceComposeActivity$onCreate$3$4$1(SelectServiceComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
