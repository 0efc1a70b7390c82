/*
 * Adapts four composable entry points to one two-argument composable, chosen by kind. Kind 0 calls
 * the member picker, 1 the popup menu and 2 the action list, each given the stored list. Any other
 * kind calls the input panel, which takes a Function0 instead. The Function1 callback goes to
 * whichever composable is called. The incoming changed value is replaced by c_2.b0 of 1 for kinds
 * 0 and 1 and of 55 for the rest.
 */
package com.cyrovio.uikit.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatListContent2 implements Function2 {
    // A List for kinds 0 to 2, a Function0 for kind 3
    public final Object payload;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                final List list = (List) payload;
                final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                final int ch = androidx.compose.runtime.c_2.b0(1);
                ChatDetailComponents.memberPicker(list, callback, _composer, ch);
                break;
            }
            case 1: {
                final List list = (List) payload;
                final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                final int ch = androidx.compose.runtime.c_2.b0(1);
                ChatDetailComponents.popupMenu(list, callback, _composer, ch);
                break;
            }
            case 2: {
                final List list = (List) payload;
                final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                final int ch = androidx.compose.runtime.c_2.b0(55);
                ChatComposables.ActionList(list, callback, _composer, ch);
                break;
            }
            default: {
                final Function0 action = (Function0) payload;
                final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                final int ch = androidx.compose.runtime.c_2.b0(55);
                ChatDetailComponents.inputPanel(callback, action, _composer, ch);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int kind;

    /**
     * kind must be 0 to 2 with this constructor, since the default branch casts payload to
     * Function0; the dummy int is not stored.
     */
    public ChatListContent2(final List list, final Function1 onClick,
                            final int dummy, final int kind) {
        this.kind = kind;
        this.payload = list;
        this.callback = onClick;
    }

    /**
     * This form fixes kind 3, which reaches the input-panel branch; the dummy int is not stored.
     */
    public ChatListContent2(final Function1 onClick, final Function0 action,
                            final int dummy) {
        this.kind = 3;
        this.callback = onClick;
        this.payload = action;
    }

    /**
     * Passed unchanged to whichever composable the kind selects.
     */
    public final Function1 callback;
}
