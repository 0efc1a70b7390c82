/*
 * Back action handed to the global search screen: invoking it finishes the held activity and
 * returns Unit, as Function0<Unit> requires.
 */
package com.cyrovio.uikit.search.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The back action of GlobalSearchComposeActivity's screen: closes the activity. */
public final class GlobalSearchComposeActivity$onCreate$1$1$1 implements Function0<Unit> {
    private final GlobalSearchComposeActivity activity;

    public GlobalSearchComposeActivity$onCreate$1$1$1(GlobalSearchComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
