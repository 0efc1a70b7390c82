/*
 * Finishes the notice activity when its screen's close action runs; it keeps the activity it was
 * built with and returns Unit, as Function0 requires.
 */
package com.cyrovio.uikit.group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The close action of GroupNoticeComposeActivity's screen (ComposeLambdaWrapper 2): finishes the activity. */
public final class GroupNoticeComposeActivity$onCreate$1$1$1 implements Function0<Unit> {
    private final GroupNoticeComposeActivity activity;

    public GroupNoticeComposeActivity$onCreate$1$1$1(GroupNoticeComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
