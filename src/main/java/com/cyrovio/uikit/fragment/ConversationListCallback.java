/*
 * Adapts callbacks onto Compose state. Errors are passed to forwardFriendsUpdate with target cast
 * to MutableState. Conversation results are published into target cast to MutableStateFlow. The
 * variant only picks between two onResult branches, and both branches behave the same.
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.runtime.MutableState;

import com.cyrovio.imsdk.interfaces.IAllConversations;

import java.util.List;

import app.net.api.ErrorCallback;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One class serves two callback roles, so target's type depends on use: a MutableState when an error is
 * reported, a c2_2 when results arrive; a mismatch throws ClassCastException.
 */
public final class ConversationListCallback implements ErrorCallback, IAllConversations {
    public final int variant;
    public final Object target;

    public ConversationListCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void notifyError(int code, String message) {
        // The error path ignores variant, so target must be a MutableState whenever notifyError
        // can be called.
        ContactsScreenKt$ContactsRoute$1$1.forwardFriendsUpdate((MutableState) this.target, code, message);
    }

    @Override
    public void onResult(List list) {
        switch (this.variant) {
            case 0:
                kotlinx.coroutines.flow.MutableStateFlow resultFlow = (kotlinx.coroutines.flow.MutableStateFlow) this.target;
                // A null result becomes an empty list, so this callback never publishes null into
                // the flow.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                resultFlow.setValue(list);
                break;
            default:
                kotlinx.coroutines.flow.MutableStateFlow otherResultFlow = (kotlinx.coroutines.flow.MutableStateFlow) this.target;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                otherResultFlow.setValue(list);
                break;
        }
    }
}
