/*
 * Supplies the content of the user-field update screen to UserScreensKt.showUpdateUserInfoScreen
 * in two ways, chosen by kind, which each constructor fixes. Kind 0 holds an
 * UpdateUserInfoComposeActivity and builds the back action from it, and kind 1 holds a ready
 * Function0. Both pass index and label through unchanged.
 */
package com.cyrovio.uikit.user;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateFieldComposeContent implements Function2 {
    /**
     * This is 0 when owner is an UpdateUserInfoComposeActivity and 1 when it is a Function0;
     * invoke casts owner according to this value.
     */
    public final int kind;
    public final int index;
    public final String label;
    public final Object owner;

    public UpdateFieldComposeContent(int index, int unused, String label, Function0 owner) {
        this.kind = 1;
        this.index = index;
        this.label = label;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (kind) {
            case 0:
                UpdateUserInfoComposeActivity act = (UpdateUserInfoComposeActivity) owner;
                Composer composer2 = (Composer) composer;
                int flags = (Integer) changedFlags;
                int stability = UpdateUserInfoComposeActivity.stability;
                // The screen call is skipped only when the low two bits of flags are 2 and the
                // composer is skipping.
                if ((flags & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Object empty = androidx.compose.runtime.i_2.a;
                    boolean changedAct = ((Composer) composer2).changedInstance(act);
                    Object cached = ((Composer) composer2).rememberedValue();
                    // The back action is rebuilt when the activity instance changed or when
                    // rememberedValue still equals i_2.a; otherwise the same instance is reused
                    // across recompositions.
                    if (changedAct || cached == empty) {
                        cached = new UpdateUserInfoComposeActivity$onCreate$1$1$1(act);
                        ((Composer) composer2).updateRememberedValue(cached);
                    }
                    Function0 callback = (Function0) (kotlin.reflect.KFunction) cached;
                    // Mended: the composable takes (mode, old value, back action) before the composer.
                    UserScreensKt.showUpdateUserInfoScreen(index, label, callback, (Composer) composer2, 0);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return kotlin.r_2.a;
            default:
                Function0 callback = (Function0) owner;
                Composer composer3 = (Composer) composer;
                ((Integer) changedFlags).getClass();
                // This branch has no skip check and always calls the screen, passing c_2.b0(1)
                // instead of the incoming flags, which are only cast and dereferenced.
                UserScreensKt.showUpdateUserInfoScreen(index, label, callback, composer3, androidx.compose.runtime.c_2.b0(1));
                return kotlin.r_2.a;
        }
    }

    public UpdateFieldComposeContent(int index, String label, UpdateUserInfoComposeActivity owner) {
        this.kind = 0;
        this.index = index;
        this.label = label;
        this.owner = owner;
    }
}
