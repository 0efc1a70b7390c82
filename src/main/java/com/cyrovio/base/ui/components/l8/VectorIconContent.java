/*
 * Composable callback that draws a transfer row through ComposeComponents.drawTransferRow from a
 * stored vector image, tint, content color and modifier.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class VectorIconContent implements Function2 {
    public final ImageVector imageVector;
    public final long tint;
    public final long contentColor;
    public final Modifier modifier;

    public VectorIconContent(ImageVector imageVector, long tint, long contentColor, Modifier modifier, int flags) {
        this.imageVector = imageVector;
        this.tint = tint;
        this.contentColor = contentColor;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is only checked for null; the flags always come from c_2.b0 of the
        // fixed value 28033, whatever the caller passed.
        Integer changed2 = (Integer) changed;
        changed2.getClass();
        int updateChangedFlags = c_2.b0(28033);
        ComposeComponents.drawTransferRow(this.imageVector, this.tint, this.contentColor, this.modifier, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
