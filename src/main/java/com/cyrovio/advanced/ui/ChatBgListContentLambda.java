/*
 * Compose content for the chat background list screen. Unless recomposition can be skipped, it
 * remembers two callbacks built around the activity and renders ChatBgScreen with the activity's
 * channel id and type.
 */
package com.cyrovio.advanced.ui;



public final class ChatBgListContentLambda implements kotlin.jvm.functions.Function2 {
    public final ChatBgListComposeActivity activity;

    public ChatBgListContentLambda(ChatBgListComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int flags = (Integer) changed;
        // When the low two changed bits equal 2 and the composer is skipping, nothing new needs
        // drawing, so the group is skipped and the prior output is kept.
        if ((flags & 3) == 2 && ((androidx.compose.runtime.Composer) composer2).getSkipping()) {
            ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        } else {
            String channelID = activity.channelID;
            byte channelType = activity.channelType;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer2;
            boolean firstChanged = composerImpl.changedInstance(activity);
            Object firstAction = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.i_2.a;
            // A callback is rebuilt only when the activity instance changed or the slot holds the
            // empty marker, so recompositions reuse one instance.
            if (firstChanged || firstAction == empty) {
                firstAction = new ChatBgListComposeActivity$onCreate$1$1$1(activity);
                composerImpl.updateRememberedValue(firstAction);
            }
            // Each rememberedValue call reads the next slot, so the two remember blocks must stay
            // in this order.
            boolean secondChanged = composerImpl.changedInstance(activity);
            Object secondAction = composerImpl.rememberedValue();
            if (secondChanged || secondAction == empty) {
                secondAction = new ChatBgListComposeActivity$onCreate$1$2$1(activity);
                composerImpl.updateRememberedValue(secondAction);
            }
            ChatUiScreensKt.ChatBgScreen(channelID, channelType, (kotlin.jvm.functions.Function0) firstAction, (kotlin.jvm.functions.Function0) secondAction, composerImpl, 0);
            return kotlin.Unit.INSTANCE;
        }
    }
}
