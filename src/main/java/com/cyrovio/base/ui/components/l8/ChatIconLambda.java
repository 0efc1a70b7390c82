/*
 * Defers one of three composable calls so it can be passed where a Compose lambda of a Composer
 * and an int is expected. Each of the three constructors sets a fixed kind and stores its
 * arguments in content, modifier and tint. invoke casts them back for that kind: kind 0 calls
 * drawForgotPasswordLink, kind 1 calls drawSubtitle, and kind 2 draws the icon itself through
 * c3_2.b.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.foundation.layout.x1_2;
import androidx.compose.material3.c3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.n_2;
import kotlin.Unit;
import theme.AppSizes;

public final class ChatIconLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable is invoked.
    public final int kind;
    public final Object content;
    public final Object modifier;
    /**
     * Passed unchanged to whichever call the kind selects.
     */
    public final long tint;

    public ChatIconLambda(ImageVector imageVector, String str, long j) {
        this.kind = 2;
        this.content = imageVector;
        this.modifier = str;
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 actionLambda = (kotlin.jvm.functions.Function0) this.content;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // Kinds 0 and 1 do not read the caller's int beyond dereferencing it; each passes
                // a fixed value through c_2.b0 instead, 55 here and 1 for kind 1.
                int updateChangedFlags = c_2.b0(55);
                ComposeComponents.drawForgotPasswordLink(actionLambda, modifier, this.tint, composer, updateChangedFlags);
                break;
            case 1:
                String str = (String) this.content;
                Modifier modifier2 = (Modifier) this.modifier;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags2 = c_2.b0(1);
                ComposeComponents.drawSubtitle(str, this.tint, modifier2, composer2, updateChangedFlags2);
                break;
            default:
                ImageVector imageVector = (ImageVector) this.content;
                String str2 = (String) this.modifier;
                Composer composer3 = (Composer) obj;
                // Only kind 2 reads the int argument, and uses it for the skip test below; for
                // example 2 gives 2 & 3 = 2 and may skip, while 3 gives 3 and goes straight to
                // drawing.
                int intValue = ((Number) obj2).intValue();
                // Skip the icon when nothing changed and recomposition can be skipped.
                if ((intValue & 3) == 2) {
                    // The cast requires the Composer to be a ComposerImpl; any other
                    // implementation throws ClassCastException here.
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                c3_2.b(imageVector, str2, x1_2.m(n_2.a, AppSizes.padding), this.tint, composer3, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }

    public ChatIconLambda(String str, long j, Modifier modifier, int i) {
        this.kind = 1;
        this.content = str;
        this.tint = j;
        this.modifier = modifier;
    }

    public ChatIconLambda(kotlin.jvm.functions.Function0 actionLambda, Modifier modifier, long j, int i) {
        this.kind = 0;
        this.content = actionLambda;
        this.modifier = modifier;
        this.tint = j;
    }
}
