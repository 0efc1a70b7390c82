/*
 * Captures the eight arguments of BetPanelComponents.betTopBar so the call can be replayed later
 * from a Compose lambda taking a Composer and an int. The constructor only stores them. invoke
 * reads them back and forwards them in the same order, adding the Composer it receives.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Replays betTopBar with the captured arguments. The kotlin.jvm.functions.Function2 content and the composable colors
 * follow modifier in that order.
 */
public final class ChatTitleLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final long spacing;
    public final androidx.compose.runtime.internal.ComposableLambda colors;
    public final int changedFlags;
    /**
     * Passed to betTopBar as stored, unlike changedFlags, which is altered before the call.
     */
    public final int defaultFlags;

    public ChatTitleLambda(String str, kotlin.jvm.functions.Function0 actionLambda, Modifier modifier, kotlin.jvm.functions.Function2 binaryLambda, long j, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2) {
        this.title = str;
        this.onClick = actionLambda;
        this.modifier = modifier;
        this.content = binaryLambda;
        this.spacing = j;
        this.colors = composableLambda;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        kotlin.jvm.functions.Function0 actionLambda = this.onClick;
        Modifier modifier = this.modifier;
        kotlin.jvm.functions.Function2 binaryLambda = this.content;
        long j = this.spacing;
        androidx.compose.runtime.internal.ComposableLambda composableLambda = this.colors;
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // The int argument is only dereferenced, so null throws NullPointerException; the flags
        // come from changedFlags with its lowest bit set, for example 8 becomes 9, then pass
        // through c_2.b0.
        int updateChangedFlags = c_2.b0(this.changedFlags | 1);
        BetPanelComponents.betTopBar(str, actionLambda, modifier, binaryLambda, j, composableLambda, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
