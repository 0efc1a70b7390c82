package com.cyrovio.uikit.chat;

import androidx.lifecycle.Lifecycle;

import com.cyrovio.imsdk.entity.WKChannel;

import app.task.WorkerThread;

/**
 * Kind 0 reacts only to ON_STOP and hands the current text to ChatDetailOpener on a WorkerThread.
 * Kind 1 reacts only to ON_RESUME.
 */
public final class ChatLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    @Override
    public final void onStateChanged(final androidx.lifecycle.LifecycleOwner source, final Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                final androidx.compose.runtime.DisposableEffectScope composition = (androidx.compose.runtime.DisposableEffectScope) state;
                if (event == Lifecycle.Event.ON_STOP) {
                    // The text is read on the calling thread before the worker starts, so the
                    // worker gets the value at stop time.
                    final String currentText = ((androidx.compose.ui.text.input.e0_2) nickState.getValue())
                        .a.a;
                    final ChatDetailOpener action = new ChatDetailOpener(composition, channelId, channelType, currentText);
                    new WorkerThread(action, 2).start();
                }
                break;
            }
            default: {
                final androidx.compose.runtime.MutableIntState rew = (androidx.compose.runtime.MutableIntState) state;
                if (event == Lifecycle.Event.ON_RESUME) {
                    final int prev = rew.getIntValue();
                    // Every ON_RESUME bumps the counter, whatever the channel type.
                    rew.setIntValue(prev + 1);
                    final byte type = channelType;
                    // Group channels: refresh whether member nicknames are shown
                    if (type == 2) {
                        final WKChannel ch = com.google.protobuf.f0_2.p(channelId, type);
                        // A null channel or any showNick other than 1 yields false.
                        final boolean showNick = ch != null && ch.showNick == 1;
                        nickState.setValue(showNick);
                    }
                }
                break;
            }
        }
    }

    public final int kind;
    public final byte channelType;
    public final String channelId;
    public final Object state;
    public final androidx.compose.runtime.MutableState nickState;

    /**
     * Parameter order picks the kind: (byte, String, a1_2, d1_2) builds kind 1, and the reversed
     * order builds kind 0.
     */
    public ChatLifecycleObserver(final byte channelType, final String channelId,
                                 final androidx.compose.runtime.MutableIntState state,
                                 final androidx.compose.runtime.MutableState nickState) {
        this.kind = 1;
        this.channelType = channelType;
        this.channelId = channelId;
        this.state = state;
        this.nickState = nickState;
    }

    public ChatLifecycleObserver(final androidx.compose.runtime.MutableState nickState,
                                 final androidx.compose.runtime.DisposableEffectScope state,
                                 final String channelId, final byte channelType) {
        this.kind = 0;
        this.nickState = nickState;
        this.state = state;
        this.channelId = channelId;
        this.channelType = channelType;
    }
}
