/*
 * Composable callback that holds text, selected and enabled states, a click action and two flag
 * ints. invoke renders BetPanelComponents.weightedTextCell with them, using the Composer from its
 * first argument, and returns Unit.
 */
package com.cyrovio.base.ui.components.l8;

public final class TextChipLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changeFlags;
    public final int sizeFlags;

    public TextChipLambda(String text, boolean selected, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changeFlags, int sizeFlags) {
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changeFlags = changeFlags;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changeFlags = this.changeFlags;
        int sizeFlags = this.sizeFlags;
        // Only changeFlags gets its low bit set before c_2.b0, so 2 becomes 3 and 3 stays 3;
        // sizeFlags goes through unchanged and the second invoke argument is ignored.
        BetPanelComponents.weightedTextCell(this.text, this.selected, this.enabled, this.onClick, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), sizeFlags);
        return kotlin.Unit.INSTANCE;
    }
}
