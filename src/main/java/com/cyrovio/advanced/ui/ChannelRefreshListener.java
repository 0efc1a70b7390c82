/*
 * Channel refresh callback that, on each refresh, recomputes the chat background URL for its fixed
 * channel id and type and writes it into a Compose state so readers recompose; the refreshed
 * channel and responding flag are ignored.
 */
package com.cyrovio.advanced.ui;

import androidx.compose.runtime.MutableState;

import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.interfaces.IRefreshChannel;

public final class ChannelRefreshListener implements IRefreshChannel {
    public final String channelId;
    public final byte channelType;
    public final MutableState state;

    public ChannelRefreshListener(String channelId, byte channelType, MutableState state) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.state = state;
    }

    @Override
    public final void onRefreshChannel(WKChannel channel, boolean responding) {
        state.setValue(ChatUiScreensKt.getChatBgUrl(channelId, channelType));
    }
}
