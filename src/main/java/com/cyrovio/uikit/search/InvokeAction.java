/*
 * Wraps a one-argument action and a MailListEntity as a no-argument function, so a click handler
 * can later call the action with that entity.
 */
package com.cyrovio.uikit.search;

import com.cyrovio.uikit.enity.MailListEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Passes the bound entity to the given action. */
public final class InvokeAction implements Function0 {
    public final int kind;
    public final Function1 function;
    public final MailListEntity entity;

    public InvokeAction(Function1 function, MailListEntity entity, int kind) {
        this.kind = kind;
        this.function = function;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        // Both branches call function with entity and return Unit, so any kind value gives the
        // same result.
        switch (kind) {
            case 0:
                {
                    function.invoke(entity);
                    return Unit.INSTANCE;
                }
            default:
                {
                    function.invoke(entity);
                    return Unit.INSTANCE;
                }
        }
    }
}
