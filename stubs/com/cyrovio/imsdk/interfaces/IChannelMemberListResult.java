// Stand-in for the IM SDK (not served): receives a page of members fetched by the app.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKChannelMember;

import java.util.List;

public interface IChannelMemberListResult {
    void onResult(List<WKChannelMember> list);
}
