package com.cyrovio.uikit.chat;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The chat screen's ban banner reload after a member of the chat was refreshed: recomputes the
 * banner text for the channel and the logged-in user and stores it in the banner state (run as a
 * coroutine block on the screen's scope).
 */
public final class ChatDetailScreenKt$ChatDetailScreen$2$1$2$1 implements Function2<Object, Object, Object> {
    private final byte channelType;
    private final String channelId;
    private final String loginUid;
    private final MutableState forbiddenText;

    public ChatDetailScreenKt$ChatDetailScreen$2$1$2$1(byte channelType, String channelId, String loginUid,
            MutableState forbiddenText, Continuation completion) {
        this.channelType = channelType;
        this.channelId = channelId;
        this.loginUid = loginUid;
        this.forbiddenText = forbiddenText;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        return LoadForbiddenTextKt.loadForbiddenText(channelType, channelId, loginUid, forbiddenText,
                (Continuation) continuation);
    }
}
