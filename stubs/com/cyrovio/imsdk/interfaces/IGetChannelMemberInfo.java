// Stand-in for the IM SDK (not served): provider: the app fetches one member.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKChannelMember;

public interface IGetChannelMemberInfo {
    WKChannelMember onResult(String channelID, byte channelType, String memberUID, IChannelMemberInfoListener listener);
}
