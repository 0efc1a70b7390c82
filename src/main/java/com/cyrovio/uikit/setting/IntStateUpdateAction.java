package com.cyrovio.uikit.setting;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.ErrorCode;

/**
 * Holds one int and applies it to target on invoke. Mode 0 writes it to an MutableIntState, mode 1 writes its
 * decimal text to a MutableState, and any other mode removes it from a connection's set. The target's type
 * must match the mode, or the cast throws ClassCastException.
 */
public final class IntStateUpdateAction implements Function0 {
    // 0: int state, 1: text state, 2: pending id set of the connection
    public final int mode;

    public final int value;

    public final Object target;

    public IntStateUpdateAction(int value, MutableState target, int mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int intValue = this.value;
                ((MutableIntState) this.target).setIntValue(intValue);
                return kotlin.r_2.a;
            case 1:
                int textValue = this.value;
                ((MutableState) this.target).setValue(String.valueOf(textValue));
                return kotlin.r_2.a;
            default:
                okhttp3.internal.http2.Http2Connection connection = (okhttp3.internal.http2.Http2Connection) this.target;
                int streamId = this.value;
                // Throws NullPointerException before the removal if k is null.
                http2.Http2Internals.pushObserver(connection).getClass();
                // The removal holds the connection's monitor, so other code synchronized on the
                // same connection never sees it halfway done.
                synchronized (connection) {
                    http2.Http2Internals.currentPushRequests(connection).remove(streamId);
                }
                return kotlin.r_2.a;
        }
    }

    /**
     * This constructor always selects mode 2. errorCode is not stored.
     */
    public IntStateUpdateAction(okhttp3.internal.http2.Http2Connection connection, int value, ErrorCode errorCode) {
        this.mode = 2;
        this.target = connection;
        this.value = value;
    }
}
