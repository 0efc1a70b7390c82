/*
 * Wraps a call to finish() on the given activity in a Kotlin Function0, so Kotlin code can take it
 * as a () -> Unit callback.
 */
package com.cyrovio.uikit.group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The back action of AllMembersComposeActivity's screen: closes the activity. */
public final class AllMembersComposeActivity$onCreate$1$1$1 implements Function0<Unit> {
    private final AllMembersComposeActivity activity;

    public AllMembersComposeActivity$onCreate$1$1$1(AllMembersComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        // Function0<Unit> has to return a value, and Unit.INSTANCE is the single Unit object.
        return Unit.INSTANCE;
    }
}
