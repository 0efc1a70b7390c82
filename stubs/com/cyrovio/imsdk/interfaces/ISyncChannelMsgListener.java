// Stand-in for the IM SDK (not served): provider: the app fetches messages of one channel from the server.
package com.cyrovio.imsdk.interfaces;

public interface ISyncChannelMsgListener {
    void syncChannelMsgs(String channelID, byte channelType, long startMessageSeq, long endMessageSeq, int limit, int pullMode, ISyncChannelMsgBack back);
}
