package com.cyrovio.advanced.ui;

import androidx.compose.runtime.t0_2;

/**
 * Content for the chat background screen, fed by the activity's channel ID and channel type.
 */
public final class ChatBgListContentLambda implements kotlin.jvm.functions.Function2 {
    public final ChatBgListComposeActivity activity;

    public ChatBgListContentLambda(ChatBgListComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.j_2 composer2 = (androidx.compose.runtime.j_2) composer;
        int flags = (Integer) changed;
        // When the low two bits of flags equal 2 and D() is true, R() runs instead and
        // ChatBgScreen is not called on this pass.
        if ((flags & 3) == 2 && ((androidx.compose.runtime.o_2) composer2).D()) {
            ((androidx.compose.runtime.o_2) composer2).R();
            return kotlin.Unit.INSTANCE;
        } else {
            String channelID = activity.channelID;
            byte channelType = activity.channelType;
            androidx.compose.runtime.o_2 composerImpl = (androidx.compose.runtime.o_2) composer2;
            boolean firstChanged = composerImpl.i(activity);
            Object firstAction = composerImpl.N();
            t0_2 empty = androidx.compose.runtime.i_2.a;
            // Each callback is rebuilt only when i() reports a different activity or the slot read
            // by N() holds i_2.a. Otherwise the stored callback is reused.
            if (firstChanged || firstAction == empty) {
                firstAction = new ChatBgListComposeActivity$onCreate$1$1$1(activity);
                composerImpl.h0(firstAction);
            }
            boolean secondChanged = composerImpl.i(activity);
            Object secondAction = composerImpl.N();
            if (secondChanged || secondAction == empty) {
                secondAction = new ChatBgListComposeActivity$onCreate$1$2$1(activity);
                composerImpl.h0(secondAction);
            }
            ChatUiScreensKt.ChatBgScreen(channelID, channelType, (kotlin.jvm.functions.Function0) firstAction, (kotlin.jvm.functions.Function0) secondAction, composerImpl, 0);
            return kotlin.Unit.INSTANCE;
        }
    }
}
