// Stand-in for the IM SDK (not served): provider: the app syncs the members of a channel.
package com.cyrovio.imsdk.interfaces;

public interface ISyncChannelMembers {
    void onSyncChannelMembers(String channelID, byte channelType);
}
