package com.cyrovio.wallet.ui;

import kotlin.Unit;

/** The wallet history list reached its end (ActionRunner kind 0): the next page of records is asked for. */
public final class WalletHomeScreenKt$WalletHistoryContent$1$1 {
    private WalletHomeScreenKt$WalletHistoryContent$1$1() {
    }

    public static Object loadNextPage(kotlin.jvm.functions.Function0 loadMore) {
        if (loadMore != null) {
            loadMore.invoke();
        }
        return Unit.INSTANCE;
    }
}
