/*
 * Wraps a ComposableLambda so it can be handed to one of two containers later. invoke calls
 * BetPanelComponents.drawFramedContent for kind 0 and GroupMemberScreens.BoxedContent for any
 * other kind, both with the stored lambda and the Composer it receives.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import app.group.ui.GroupMemberScreens;
import kotlin.Unit;

public final class ComposableWrapperLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda shape;
    public final int changedFlags;
    // Selects which composable is invoked.
    public final int kind;

    public ComposableWrapperLambda(androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2) {
        this.kind = i2;
        this.shape = composableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches derive their flags the same way, changedFlags with its lowest bit set,
        // through c_2.b0; the caller's int is only dereferenced.
        switch (i) {
            case 0:
                BetPanelComponents.drawFramedContent(this.shape, composer, c_2.b0(this.changedFlags | 1));
                break;
            default:
                GroupMemberScreens.BoxedContent(this.shape, composer, c_2.b0(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
