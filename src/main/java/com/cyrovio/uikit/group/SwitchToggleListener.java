/*
 * Handles a switch change for one channel setting. It stores the new Boolean in the MutableState
 * first, then sends it through GroupComposables.updateChannelSetting under a key chosen by
 * variant: 0 is mute, 1 is top, 2 is save, and anything else is show_nick.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class SwitchToggleListener implements Function1 {
    public final int variant;
    public final String channelId;
    public final MutableState state;

    public SwitchToggleListener(MutableState state, int variant, String channelId) {
        this.variant = variant;
        this.channelId = channelId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The argument must be a non-null Boolean. Unboxing a null throws before the state
        // changes.
        Boolean bool = (Boolean) obj;
        switch (variant) {
            case 0:
                boolean booleanValue = bool.booleanValue();
                // The state is set before the setting call, so it holds the new value no matter
                // how that call turns out.
                this.state.setValue(bool);
                GroupComposables.updateChannelSetting(this.channelId, "mute", booleanValue);
                break;
            case 1:
                boolean booleanValue2 = bool.booleanValue();
                this.state.setValue(bool);
                GroupComposables.updateChannelSetting(this.channelId, "top", booleanValue2);
                break;
            case 2:
                boolean booleanValue3 = bool.booleanValue();
                this.state.setValue(bool);
                GroupComposables.updateChannelSetting(this.channelId, "save", booleanValue3);
                break;
            default:
                boolean booleanValue4 = bool.booleanValue();
                this.state.setValue(bool);
                GroupComposables.updateChannelSetting(this.channelId, "show_nick", booleanValue4);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
