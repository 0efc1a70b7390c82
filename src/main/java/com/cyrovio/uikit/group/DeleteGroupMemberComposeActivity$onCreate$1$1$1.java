package com.cyrovio.uikit.group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The back action of DeleteGroupMemberComposeActivity's screen: closes the activity. */
public final class DeleteGroupMemberComposeActivity$onCreate$1$1$1 implements Function0<Unit> {
    private final DeleteGroupMemberComposeActivity activity;

    public DeleteGroupMemberComposeActivity$onCreate$1$1$1(DeleteGroupMemberComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
