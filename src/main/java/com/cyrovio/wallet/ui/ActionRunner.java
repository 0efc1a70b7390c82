/*
 * Runs a stored zero-argument function in a way chosen by kind. Kind 0 passes the function to
 * loadNextPage and returns that call's result, kind 1 calls it directly, and any other kind calls
 * it only when it is not null.
 */
package com.cyrovio.wallet.ui;

import kotlin.Unit;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final kotlin.jvm.functions.Function0 action;

    public ActionRunner(kotlin.jvm.functions.Function0 actionLambda, int i) {
        this.kind = i;
        this.action = actionLambda;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WalletHomeScreenKt$WalletHistoryContent$1$1.loadNextPage(this.action);
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function0 it = this.action;
                if (it != null) {
                    it.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
