/*
 * Composable callback that holds a value callback, a modifier, a length, a mask and two flag ints.
 * On invoke it renders BetPanelComponents.PinInput with them, using the Composer from its first
 * argument.
 */
package com.cyrovio.base.ui.components.l8;

public final class SliderLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onValue;
    public final androidx.compose.ui.Modifier modifier;
    public final int length;
    public final int mask;
    public final int changeFlags;
    public final int sizeFlags;

    public SliderLambda(kotlin.jvm.functions.Function1 onValue, androidx.compose.ui.Modifier modifier, int length, int mask, int changeFlags, int sizeFlags) {
        this.onValue = onValue;
        this.modifier = modifier;
        this.length = length;
        this.mask = mask;
        this.changeFlags = changeFlags;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changeFlags = this.changeFlags;
        int sizeFlags = this.sizeFlags;
        // changeFlags has its low bit set before c_2.b0, so 8 becomes 9; sizeFlags is passed
        // unchanged.
        BetPanelComponents.PinInput(this.onValue, this.modifier, this.length, this.mask, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), sizeFlags);
        return kotlin.Unit.INSTANCE;
    }
}
