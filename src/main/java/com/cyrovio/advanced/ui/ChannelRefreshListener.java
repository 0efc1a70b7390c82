package com.cyrovio.advanced.ui;

import androidx.compose.runtime.d1_2;

import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.interfaces.IRefreshChannel;

/**
 * Every refresh, whatever channel it names, recomputes the background URL for the stored channel
 * ID and type.
 */
public final class ChannelRefreshListener implements IRefreshChannel {
    public final String channelId;
    public final byte channelType;
    public final d1_2 state;

    public ChannelRefreshListener(String channelId, byte channelType, d1_2 state) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.state = state;
    }

    @Override
    public final void onRefreshChannel(WKChannel channel, boolean responding) {
        state.setValue(ChatUiScreensKt.getChatBgUrl(channelId, channelType));
    }
}
