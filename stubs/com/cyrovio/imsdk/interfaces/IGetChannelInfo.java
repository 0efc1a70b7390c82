// Stand-in for the IM SDK (not served): provider: the app fetches a channel (it saves it through ChannelManager).
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKChannel;

public interface IGetChannelInfo {
    WKChannel onGetChannelInfo(String channelID, byte channelType, IChannelInfoListener listener);
}
