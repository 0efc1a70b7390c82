/*
 * Wraps the picker activity as a no-argument Kotlin function whose every invoke runs its
 * confirmSelection.
 */
package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The chat picker's confirm (its onCreate content's second callback). */
public final class ChooseChatActivity$onCreate$1$2$1 implements Function0<Unit> {
    private final ChooseChatActivity activity;

    public ChooseChatActivity$onCreate$1$2$1(ChooseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.confirmSelection();
        // Function0<Unit> requires a return value, so the Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
