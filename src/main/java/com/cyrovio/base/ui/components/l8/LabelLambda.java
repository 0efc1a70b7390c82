/*
 * Composable callback that holds text, a style function, a modifier, a subtitle, a suffix, a
 * prefix and two flag ints. Each invoke draws BetPanelComponents.labeledText with these values,
 * using the Composer from its first argument.
 */
package com.cyrovio.base.ui.components.l8;

public final class LabelLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final kotlin.jvm.functions.Function1 style;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final String suffix;
    public final String prefix;
    public final int changeFlags;
    public final int sizeFlags;

    public LabelLambda(String text, kotlin.jvm.functions.Function1 style, androidx.compose.ui.Modifier modifier, String subtitle, String suffix, String prefix, int changeFlags, int sizeFlags) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.suffix = suffix;
        this.prefix = prefix;
        this.changeFlags = changeFlags;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changeFlags = this.changeFlags;
        int sizeFlags = this.sizeFlags;
        // Only changeFlags is ORed with 1 before c_2.b0, so 4 becomes 5; sizeFlags goes through as
        // stored, and the second invoke argument is ignored.
        BetPanelComponents.labeledText(this.text, this.style, this.modifier, this.subtitle, this.suffix, this.prefix, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), sizeFlags);
        return kotlin.Unit.INSTANCE;
    }
}
