// Stand-in for the IM SDK (not served): receives one member fetched by the app.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKChannelMember;

public interface IChannelMemberInfoListener {
    void onResult(WKChannelMember member);
}
