package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The merged-forward detail screen's back action (its title bar's back button): closes the screen. */
public final class ChatMultiForwardDetailComposeActivity$onCreate$2$1$1 implements Function0<Unit> {
    private final ChatMultiForwardDetailComposeActivity activity;

    public ChatMultiForwardDetailComposeActivity$onCreate$2$1$1(ChatMultiForwardDetailComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
