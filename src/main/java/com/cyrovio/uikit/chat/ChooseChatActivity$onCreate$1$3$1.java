package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The chat picker's "new chat" entry (its onCreate content's third callback). */
public final class ChooseChatActivity$onCreate$1$3$1 implements Function0<Unit> {
    private final ChooseChatActivity activity;

    public ChooseChatActivity$onCreate$1$3$1(ChooseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.createNewChat();
        return Unit.INSTANCE;
    }
}
