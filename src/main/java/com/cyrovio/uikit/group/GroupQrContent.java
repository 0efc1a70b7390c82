/*
 * Content lambda that draws GroupComposables.GroupQrScreen for the given activity, in one of two
 * kinds chosen by constructor overload.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class GroupQrContent implements Function2 {
    // 0: skippable root content, otherwise recomposition with forced flags
    public final int kind;
    public final GroupQrComposeActivity this$0;

    public GroupQrContent(GroupQrComposeActivity $outer) {
        this.kind = 0;
        this.this$0 = $outer;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        Integer changed = (Integer) p1;
        switch (this.kind) {
            case 0:
                // Flags 2 with a skipping composer skip the screen; any other flags redraw it and
                // pass 0 on.
                if ((changed.intValue() & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    GroupComposables.GroupQrScreen(this.this$0, $composer, 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // There is no skip check here: the screen is always called, with c_2.b0(1) as its
                // flags.
                GroupComposables.GroupQrScreen(this.this$0, $composer, androidx.compose.runtime.c_2.b0(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is ignored; only choosing this overload sets kind 1.
     */
    public GroupQrContent(GroupQrComposeActivity $outer, int unused) {
        this.kind = 1;
        this.this$0 = $outer;
    }
}
