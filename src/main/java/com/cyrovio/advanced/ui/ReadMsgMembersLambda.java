/*
 * Compose content for the read members screen, in two variants set by the constructor. Kind 0
 * holds a ReadMsgMembersComposeActivity, honours skipping and remembers a callback built around
 * it. Kind 1 holds a ready callback and calls ReadMsgMembersScreen straight away. Both pass
 * primary and secondary through unchanged.
 */
package com.cyrovio.advanced.ui;

public final class ReadMsgMembersLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String primary;
    public final String secondary;
    public final Object arg;

    /**
     * Kind 0; invoke casts arg back to the activity.
     */
    public ReadMsgMembersLambda(String primary, String secondary, ReadMsgMembersComposeActivity arg) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.arg = arg;
    }

    /**
     * Kind 1; unity is not stored.
     */
    public ReadMsgMembersLambda(String primary, String secondary, kotlin.jvm.functions.Function0 arg, int unity) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind == 0) {
            ReadMsgMembersComposeActivity activity = (ReadMsgMembersComposeActivity) arg;
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            int flags = (Integer) changed;
            // When the low two changed bits equal 2 and the composer is skipping, no input
            // changed, so the prior output stays.
            if ((flags & 3) == 2 && ((androidx.compose.runtime.Composer) composer2).getSkipping()) {
                ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            } else {
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer2;
                boolean instanceChanged = composerImpl.changedInstance(activity);
                Object callback = composerImpl.rememberedValue();
                // The same callback instance survives recompositions until the activity instance
                // changes or the slot holds the empty marker.
                if (instanceChanged || callback == androidx.compose.runtime.i_2.a) {
                    callback = new ReadMsgMembersComposeActivity$onCreate$1$1$1(activity);
                    composerImpl.updateRememberedValue(callback);
                }

                ChatUiScreensKt.ReadMsgMembersScreen(primary, secondary, (kotlin.jvm.functions.Function0) callback, composerImpl, 0);
                return kotlin.Unit.INSTANCE;
            }
        } else {
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) arg;
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            // Changed is ignored; flags are always c_2.b0(1).
            ChatUiScreensKt.ReadMsgMembersScreen(primary, secondary, action, composer2, androidx.compose.runtime.c_2.b0(1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
