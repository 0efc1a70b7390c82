/*
 * Compose content for the remind settings screen, in two variants chosen by the constructor. Kind
 * 0 holds a MsgRemindComposeActivity, may skip recomposition, and remembers a callback built
 * around it. Kind 1 holds a ready-made callback and calls RemindSettingScreen directly.
 */
package com.cyrovio.advanced.ui;

public final class MsgRemindContentLambda implements
        kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final byte type;
    public final Object activity;

    /**
     * Sets kind 0, so invoke casts activity back to MsgRemindComposeActivity.
     */
    public MsgRemindContentLambda(String title, byte type, MsgRemindComposeActivity activity) {
        this.kind = 0;
        this.title = title;
        this.type = type;
        this.activity = activity;
    }

    /**
     * Sets kind 1 and stores the callback in the same field; unity is not kept.
     */
    public MsgRemindContentLambda(String title, byte type, kotlin.jvm.functions.Function0 activity, int unity) {
        this.kind = 1;
        this.title = title;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind == 0) {
            MsgRemindComposeActivity remindActivity = (MsgRemindComposeActivity) activity;
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            int flags = (Integer) changed;
            // When the low two changed bits equal 2 and the composer is skipping, no inputs
            // changed, so the group is skipped.
            if ((flags & 3) == 2 && ((androidx.compose.runtime.Composer) composer2).getSkipping()) {
                ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            } else {
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer2;
                boolean instanceChanged = composerImpl.changedInstance(remindActivity);
                Object callback = composerImpl.rememberedValue();
                // Reuses the remembered callback until the activity instance changes or the slot
                // holds the empty marker.
                if (instanceChanged || callback == androidx.compose.runtime.i_2.a) {
                    callback = new MsgRemindComposeActivity$onCreate$1$1$1(remindActivity);
                    composerImpl.updateRememberedValue(callback);
                }

                ChatUiScreensKt.RemindSettingScreen(title, type, (kotlin.jvm.functions.Function0) callback, composerImpl, 0);
                return kotlin.Unit.INSTANCE;
            }
        } else {
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) activity;
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            // The changed argument is ignored here; flags always come from c_2.b0(1).
            ChatUiScreensKt.RemindSettingScreen(title, type, action, composer2, androidx.compose.runtime.c_2.b0(1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
