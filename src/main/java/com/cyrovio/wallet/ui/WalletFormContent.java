/*
 * Composable content lambda that passes thirteen captured values, in constructor order, to
 * WalletScreens.WalletHomeScaffold. Here kind is not used to pick a branch; it becomes the
 * scaffold's first argument.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

public final class WalletFormContent implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final kotlin.jvm.functions.Function1 onConfirm;
    public final List items;
    public final boolean enabled;
    public final List options;
    public final boolean loading;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onRecharge;
    public final kotlin.jvm.functions.Function0 onWithdraw;
    public final kotlin.jvm.functions.Function0 onHistory;
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onRefresh;

    /**
     * Every argument except the final int is kept. Because WalletHomeScaffold takes these values
     * by position, swapping two callbacks of the same type would still compile but would wire the
     * wrong actions.
     */
    public WalletFormContent(int i, kotlin.jvm.functions.Function1 function1, List list, boolean z, List list2, boolean z2, kotlin.jvm.functions.Function0 actionLambda, kotlin.jvm.functions.Function0 actionLambda2, kotlin.jvm.functions.Function0 actionLambda3, kotlin.jvm.functions.Function0 actionLambda4, kotlin.jvm.functions.Function0 actionLambda5, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function0 actionLambda6, int i2) {
        this.kind = i;
        this.onConfirm = function1;
        this.items = list;
        this.enabled = z;
        this.options = list2;
        this.loading = z2;
        this.onBack = actionLambda;
        this.onRecharge = actionLambda2;
        this.onWithdraw = actionLambda3;
        this.onHistory = actionLambda4;
        this.onSubmit = actionLambda5;
        this.onSelect = function12;
        this.onRefresh = actionLambda6;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The incoming integer is not forwarded; c_2.b0(1) is passed after the composer instead.
        int $changed = androidx.compose.runtime.c_2.b0(1);
        WalletScreens.WalletHomeScaffold(this.kind, this.onConfirm, items, enabled, options, loading, onBack, onRecharge, onWithdraw, onHistory, onSubmit, onSelect, onRefresh, composer, $changed);
        return Unit.INSTANCE;
    }
}
