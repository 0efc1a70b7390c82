// Stand-in for the IM SDK (not served): provider: the app fetches a page of members.
package com.cyrovio.imsdk.interfaces;

public interface IGetChannelMemberList {
    void request(String channelID, byte channelType, String searchKey, int page, int limit, IChannelMemberListResult result);
}
