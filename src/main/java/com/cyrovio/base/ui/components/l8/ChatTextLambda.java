/*
 * Defers one of two composable calls, drawStatusRow or showIconButton, so either can run later as
 * a Compose lambda of a Composer and an int. Each constructor sets kind and fills the shared
 * label, spacing and changedFlags fields. invoke casts content and modifier back to the types that
 * kind stored.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.cyrovio.uikit.chat.ChatComposables;
import kotlin.Unit;

/**
 * Kind 0 draws drawStatusRow and kind 1 draws showIconButton. Depending on the kind, content holds
 * a String or an ImageVector, and modifier holds a Modifier or a kotlin.jvm.functions.Function0.
 */
public final class ChatTextLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable is invoked.
    public final int kind;
    public final Object content;
    public final String label;
    public final long spacing;
    public final Object modifier;
    /**
     * Used two ways: kind 0 passes it as a plain argument to drawStatusRow, while kind 1 sets its
     * lowest bit and passes it through c_2.b0.
     */
    public final int changedFlags;

    public ChatTextLambda(ImageVector imageVector, String str, long j, kotlin.jvm.functions.Function0 actionLambda, int i) {
        this.kind = 1;
        this.content = imageVector;
        this.label = str;
        this.spacing = j;
        this.modifier = actionLambda;
        this.changedFlags = i;
    }

    public ChatTextLambda(String str, long j, String str2, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.label = str;
        this.spacing = j;
        this.content = str2;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.content;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // Here the value given to c_2.b0 is fixed at 1 whatever the caller's int is, since
                // that int is only dereferenced.
                int updateChangedFlags = c_2.b0(1);
                ComposeComponents.drawStatusRow(this.label, this.spacing, str, modifier, this.changedFlags, composer, updateChangedFlags);
                break;
            default:
                ImageVector imageVector = (ImageVector) this.content;
                kotlin.jvm.functions.Function0 actionLambda = (kotlin.jvm.functions.Function0) this.modifier;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // With changedFlags 2, kind 1 passes 3 to c_2.b0.
                int updateChangedFlags2 = c_2.b0(this.changedFlags | 1);
                ChatComposables.showIconButton(imageVector, this.label, this.spacing, actionLambda, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
