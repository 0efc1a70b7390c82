/*
 * Composable callback that holds an ImageVector, tint and background longs, a modifier, an alpha
 * and two flag ints. invoke casts its first argument to a Composer, calls
 * BetPanelComponents.VectorIcon with them and returns Unit.
 */
package com.cyrovio.base.ui.components.l8;

public final class VectorIconLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector vector;
    public final long tint;
    public final androidx.compose.ui.Modifier modifier;
    public final long background;
    public final float alpha;
    public final int changeFlags;
    public final int sizeFlags;

    public VectorIconLambda(androidx.compose.ui.graphics.vector.ImageVector vector, long tint, androidx.compose.ui.Modifier modifier, long background, float alpha, int changeFlags, int sizeFlags) {
        this.vector = vector;
        this.tint = tint;
        this.modifier = modifier;
        this.background = background;
        this.alpha = alpha;
        this.changeFlags = changeFlags;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changeFlags = this.changeFlags;
        int sizeFlags = this.sizeFlags;
        // As in the other callbacks, changeFlags has its low bit set before c_2.b0, so 12 becomes
        // 13, while sizeFlags is unchanged and the second invoke argument is ignored.
        BetPanelComponents.VectorIcon(this.vector, this.tint, this.modifier, this.background, this.alpha, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), sizeFlags);
        return kotlin.Unit.INSTANCE;
    }
}
