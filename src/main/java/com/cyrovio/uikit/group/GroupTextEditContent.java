/*
 * Content lambda that draws GroupComposables.GroupTextEditScreen with a title, a maximum length
 * and a save callback. Kind 0 takes the callback from a GroupTextEditComposeActivity, remembers it
 * across recompositions and honours the skip check. Kind 1 receives the callback directly and
 * always draws. this$0 holds the activity for kind 0 and the Function0 for kind 1, and the wrong
 * type throws ClassCastException in invoke.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class GroupTextEditContent implements Function2 {
    // 0: root content of the activity, otherwise recomposition with a given callback
    public final int kind;
    public final String $title;
    public final int $maxLength;
    public final Object this$0;

    /**
     * Sets kind 1; the second int is ignored.
     */
    public GroupTextEditContent(int $maxLength, int unused, String $title, Function0 onSave) {
        this.kind = 1;
        this.$title = $title;
        this.$maxLength = $maxLength;
        this.this$0 = onSave;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        switch (this.kind) {
            case 0: {
                GroupTextEditComposeActivity activity = (GroupTextEditComposeActivity) this.this$0;
                if ((((Integer) p1).intValue() & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    // The callback wrapper is rebuilt only when a different activity instance
                    // arrives; otherwise the stored one is reused.
                    boolean invalid = composerImpl.changedInstance(activity);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == i_2.a) {
                        remembered = new GroupTextEditComposeActivity$onCreate$1$1$1(activity);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The screen takes the max length and flags before the composer, and the title
                    // and callback after it.
                    GroupComposables.GroupTextEditScreen(this.$maxLength, 0, composerImpl, this.$title,
                            (Function0) (kotlin.reflect.KFunction) remembered);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 onSave = (Function0) this.this$0;
                ((Integer) p1).intValue();
                GroupComposables.GroupTextEditScreen(this.$maxLength, androidx.compose.runtime.c_2.b0(1), $composer, this.$title, onSave);
                return Unit.INSTANCE;
            }
        }
    }

    public GroupTextEditContent(String $title, int $maxLength, GroupTextEditComposeActivity $outer) {
        this.kind = 0;
        this.$title = $title;
        this.$maxLength = $maxLength;
        this.this$0 = $outer;
    }
}
