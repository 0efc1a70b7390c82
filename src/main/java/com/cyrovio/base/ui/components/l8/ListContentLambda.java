/*
 * Composable callback for the numpad bet panel. It holds the bet position, the set of active bet
 * codes, a title, Function1 handlers for selection and amount changes, six actions (bet, clear,
 * backspace, double, half, max), a modifier, the quick amount list, the enabled state and three
 * flag ints. Invoking it with a Composer passes all of these unchanged to
 * BetPanelComponents.numpadBetPanel, so each call draws the panel from exactly the held state. It
 * returns Unit.
 */
package com.cyrovio.base.ui.components.l8;

import java.util.List;
import java.util.Set;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final L8BetPosition items;
    public final Set activeBetCodes;
    public final String title;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onAmountChange;
    public final kotlin.jvm.functions.Function0 onBet;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function0 onBackspace;
    public final kotlin.jvm.functions.Function0 onDouble;
    public final kotlin.jvm.functions.Function0 onHalf;
    public final kotlin.jvm.functions.Function0 onMax;
    public final androidx.compose.ui.Modifier modifier;
    public final List quickAmounts;
    public final boolean enabled;
    /**
     * invoke sets its low bit before passing it through c_2.b0, so 2 becomes 3.
     */
    public final int changeFlags;
    /**
     * Passed to c_2.b0 without that bit change.
     */
    public final int changeFlags2;
    /**
     * Passed straight through as the last argument and never goes through c_2.b0.
     */
    public final int sizeFlags;

    public ListContentLambda(L8BetPosition items, Set activeBetCodes, String title, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onAmountChange, kotlin.jvm.functions.Function0 onBet, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onBackspace, kotlin.jvm.functions.Function0 onDouble, kotlin.jvm.functions.Function0 onHalf, kotlin.jvm.functions.Function0 onMax, androidx.compose.ui.Modifier modifier, List quickAmounts, boolean enabled, int changeFlags, int changeFlags2, int sizeFlags) {
        this.items = items;
        this.activeBetCodes = activeBetCodes;
        this.title = title;
        this.onSelect = onSelect;
        this.onAmountChange = onAmountChange;
        this.onBet = onBet;
        this.onClear = onClear;
        this.onBackspace = onBackspace;
        this.onDouble = onDouble;
        this.onHalf = onHalf;
        this.onMax = onMax;
        this.modifier = modifier;
        this.quickAmounts = quickAmounts;
        this.enabled = enabled;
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
        // The arguments follow constructor order, except that the Composer is inserted after
        // enabled and the three flag values come last; the second invoke argument plays no part.
        BetPanelComponents.numpadBetPanel(this.items, this.activeBetCodes, this.title, this.onSelect, this.onAmountChange, this.onBet, this.onClear, this.onBackspace, this.onDouble, this.onHalf, this.onMax, this.modifier, this.quickAmounts, this.enabled, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), androidx.compose.runtime.c_2.b0(changeFlags2), sizeFlags);
        return kotlin.Unit.INSTANCE;
    }
}
