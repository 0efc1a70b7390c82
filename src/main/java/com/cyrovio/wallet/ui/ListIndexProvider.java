package com.cyrovio.wallet.ui;

public final class ListIndexProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final androidx.compose.foundation.lazy.r_2 listState;

    public ListIndexProvider(androidx.compose.foundation.lazy.r_2 lazyListState, int i) {
        this.kind = i;
        this.listState = lazyListState;
    }

    /**
     * Kinds 0 and 1 delegate to the recharge and withdraw helpers. Other kinds read the last entry
     * directly.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(RechargeRecordScreenKt$RechargeRecordScreen$1$1.lastVisibleIndex(this.listState));
            case 1:
                return Integer.valueOf(WithdrawRecordScreenKt$WithdrawRecordScreen$1$1.lastVisibleIndex(this.listState));
            default:
                androidx.compose.foundation.lazy.m_2 last = (androidx.compose.foundation.lazy.m_2) kotlin.collections.s.q0(this.listState.j().j);
                // A null last entry yields index 0 instead of throwing.
                return Integer.valueOf(last != null ? last.a : 0);
        }
    }
}
