// Stand-in for the IM SDK (not served): told when a channel member was saved or changed.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKChannelMember;

public interface IRefreshChannelMember {
    void onRefresh(WKChannelMember member, boolean isEnd);
}
