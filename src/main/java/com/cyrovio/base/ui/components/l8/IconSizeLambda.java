/*
 * Composable callback that holds a modifier and a size. invoke casts its first argument to a
 * Composer, calls BetPanelComponents.placeholderIcon with them and returns Unit.
 */
package com.cyrovio.base.ui.components.l8;

public final class IconSizeLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;

    public IconSizeLambda(androidx.compose.ui.Modifier modifier, float size, int i) {
        this.modifier = modifier;
        this.size = size;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        // c_2.b0 always gets 1, whatever the second invoke argument is.
        BetPanelComponents.placeholderIcon(this.modifier, this.size, composer, androidx.compose.runtime.c_2.b0(1));
        return kotlin.Unit.INSTANCE;
    }
}
