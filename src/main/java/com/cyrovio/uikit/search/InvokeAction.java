package com.cyrovio.uikit.search;

import com.cyrovio.uikit.enity.MailListEntity;

import functions.Lambda0;
import functions.Lambda1;
import kotlin.Unit;

/** Passes the bound entity to the given action. */
public final class InvokeAction implements Lambda0 {
    /**
     * The entity is fixed at construction, so every call passes the same object.
     */
    public final int kind;
    public final Lambda1 function;
    public final MailListEntity entity;

    public InvokeAction(Lambda1 function, MailListEntity entity, int kind) {
        this.kind = kind;
        this.function = function;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, passing entity to function; kind has no effect on
        // behavior.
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
