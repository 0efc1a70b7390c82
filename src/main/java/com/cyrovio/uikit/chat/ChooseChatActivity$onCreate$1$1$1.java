package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The chat picker's back (its onCreate content's first callback): closes the picker. */
public final class ChooseChatActivity$onCreate$1$1$1 implements Function0<Unit> {
    private final ChooseChatActivity activity;

    public ChooseChatActivity$onCreate$1$1$1(ChooseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
