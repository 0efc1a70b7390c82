/*
 * No-argument action that hands a fixed value to onSelect according to kind: kind 0 passes the
 * char '0', kind 1 passes L8OrdersTab.Pending and any other kind passes L8OrdersTab.Settled. The
 * callback must accept whichever value its kind sends.
 */
package com.cyrovio.base.ui.components.l8;

public final class TabSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;

    public TabSelectAction(kotlin.jvm.functions.Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // The char '0' is autoboxed to a Character here.
                this.onSelect.invoke('0');
                break;
            }
            case 1: {
                this.onSelect.invoke(L8OrdersTab.Pending);
                break;
            }
            default: {
                this.onSelect.invoke(L8OrdersTab.Settled);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
