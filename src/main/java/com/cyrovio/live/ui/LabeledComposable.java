/*
 * Turns a label, an int and two no-argument callbacks into a function of a Composer and an Integer
 * that draws one of two composables, chosen by the constructor that set kind: the five-argument
 * one leads to UserScreensKt.showAvatarScreen and the four-argument one to
 * RoomScreenKt.StreamerVideo.
 */
package com.cyrovio.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import com.cyrovio.uikit.user.UserScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledComposable implements Function2 {
    public final int kind;
    public final String label;
    /**
     * Plays two roles: for kind 0 it is ORed with 1 and passed through c_2.b0 as the trailing int,
     * and for kind 1 it is an ordinary argument after the label.
     */
    public final int flags;
    public final Function0 content;
    public final Function0 extraContent;

    public LabeledComposable(String str, int i, Function0 actionLambda, Function0 actionLambda2, int i2) {
        this.kind = 1;
        this.label = str;
        this.flags = i;
        this.content = actionLambda;
        this.extraContent = actionLambda2;
    }

    @Override // lambdas.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A second argument that is not an Integer throws ClassCastException, and a null
                // one throws NullPointerException; its value is otherwise unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = c_2.b0(this.flags | 1);
                RoomScreenKt.StreamerVideo(this.label, this.content, this.extraContent, composer, iUpdateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = c_2.b0(1);
                UserScreensKt.showAvatarScreen(this.label, this.flags, this.content, this.extraContent, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    public LabeledComposable(String str, Function0 actionLambda, Function0 actionLambda2, int i) {
        this.kind = 0;
        this.label = str;
        this.content = actionLambda;
        this.extraContent = actionLambda2;
        this.flags = i;
    }
}
