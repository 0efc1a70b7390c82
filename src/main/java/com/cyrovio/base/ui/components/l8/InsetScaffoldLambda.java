/*
 * Captures the arguments of ComposeComponents.drawInsetScaffold so the call can run later from a
 * Compose lambda taking a Composer and an int; invoke forwards every field in constructor order,
 * with the Composer it receives.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class InsetScaffoldLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean readOnly;
    public final long color;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    public InsetScaffoldLambda(Modifier modifier, boolean enabled, boolean selected, boolean readOnly, long color, androidx.compose.runtime.internal.ComposableLambda content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.readOnly = readOnly;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The caller's int is dereferenced but not read; flags come from changedFlags with bit 0
        // set, so 0x10 becomes 0x11 before c_2.b0, and defaultFlags goes through untouched.
        int flags = c_2.b0(changedFlags | 1);
        ComposeComponents.drawInsetScaffold(modifier, enabled, selected, readOnly, color, content, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
