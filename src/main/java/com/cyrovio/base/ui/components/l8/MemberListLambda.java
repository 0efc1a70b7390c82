/*
 * Composable callback for the chip bet panel. It is shaped like the numpad panel callback, but has
 * no half or max actions and carries an extra pendingAmount. Each invoke casts its first argument
 * to a Composer and passes the held bet position, active codes, title, handlers, modifier, quick
 * amounts, enabled state and pendingAmount to BetPanelComponents.chipBetPanel, then returns Unit.
 */
package com.cyrovio.base.ui.components.l8;

import java.util.List;
import java.util.Set;

public final class MemberListLambda implements kotlin.jvm.functions.Function2 {
    public final L8BetPosition items;
    public final Set activeBetCodes;
    public final String title;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onAmountChange;
    public final kotlin.jvm.functions.Function0 onBet;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function0 onBackspace;
    public final kotlin.jvm.functions.Function0 onDouble;
    public final androidx.compose.ui.Modifier modifier;
    public final List quickAmounts;
    public final boolean enabled;
    /**
     * A boxed Long, so it may hold null; invoke passes it on unchanged.
     */
    public final Long pendingAmount;
    public final int changeFlags;
    public final int changeFlags2;
    public final int sizeFlags;

    /**
     * Every argument is stored by reference, so the set and list are not copied, and later changes
     * the caller makes to them show through on the next invoke.
     */
    public MemberListLambda(L8BetPosition items, Set activeBetCodes, String title, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onAmountChange, kotlin.jvm.functions.Function0 onBet, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onBackspace, kotlin.jvm.functions.Function0 onDouble, androidx.compose.ui.Modifier modifier, List quickAmounts, boolean enabled, Long pendingAmount, int changeFlags, int changeFlags2, int sizeFlags) {
        this.items = items;
        this.activeBetCodes = activeBetCodes;
        this.title = title;
        this.onSelect = onSelect;
        this.onAmountChange = onAmountChange;
        this.onBet = onBet;
        this.onClear = onClear;
        this.onBackspace = onBackspace;
        this.onDouble = onDouble;
        this.modifier = modifier;
        this.quickAmounts = quickAmounts;
        this.enabled = enabled;
        this.pendingAmount = pendingAmount;
        this.changeFlags = changeFlags;
        this.changeFlags2 = changeFlags2;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changeFlags = this.changeFlags;
        int changeFlags2 = this.changeFlags2;
        int sizeFlags = this.sizeFlags;
        // changeFlags is ORed with 1 before c_2.b0 (0 becomes 1), changeFlags2 goes to c_2.b0
        // unchanged, and sizeFlags skips it; the second invoke argument is ignored.
        BetPanelComponents.chipBetPanel(this.items, this.activeBetCodes, this.title, this.onSelect, this.onAmountChange, this.onBet, this.onClear, this.onBackspace, this.onDouble, this.modifier, this.quickAmounts, this.enabled, this.pendingAmount, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), androidx.compose.runtime.c_2.b0(changeFlags2), sizeFlags);
        return kotlin.Unit.INSTANCE;
    }
}
