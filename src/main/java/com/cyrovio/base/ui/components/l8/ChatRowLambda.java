/*
 * Captures every argument of BetPanelComponents.chipButton so the call can be made later by a
 * Compose lambda taking a Composer and an int. invoke reads the fields back in constructor order
 * and forwards them unchanged. The one change is that changedFlags gets its lowest bit set and
 * goes through c_2.b0; defaultFlags is passed as stored.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ChatRowLambda implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final long spacing;
    public final String title;
    public final Modifier modifier;
    public final long color;
    public final boolean selected;
    public final int defaultFlags;

    public ChatRowLambda(String str, long j, kotlin.jvm.functions.Function0 actionLambda, Modifier modifier, boolean z, long j2, boolean z2, int i, int i2) {
        this.title = str;
        this.spacing = j;
        this.onClick = actionLambda;
        this.modifier = modifier;
        this.enabled = z;
        this.color = j2;
        this.selected = z2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        long j = this.spacing;
        kotlin.jvm.functions.Function0 actionLambda = this.onClick;
        Modifier modifier = this.modifier;
        boolean z = this.enabled;
        long j2 = this.color;
        boolean z2 = this.selected;
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // The caller's int is dereferenced but not read, so a null throws NullPointerException;
        // for example changedFlags 0 becomes 1 before c_2.b0.
        int updateChangedFlags = c_2.b0(this.changedFlags | 1);
        BetPanelComponents.chipButton(str, j, actionLambda, modifier, z, j2, z2, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
