// Stand-in for the IM SDK (not served): provider: the app refreshes a channel avatar.
package com.cyrovio.imsdk.interfaces;

public interface IRefreshChannelAvatar {
    void onRefreshChannelAvatar(String channelID, byte channelType);
}
