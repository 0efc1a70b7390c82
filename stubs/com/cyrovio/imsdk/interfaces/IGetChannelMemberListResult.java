// Stand-in for the IM SDK (not served): receives a page of members (local first, then from the app's provider).
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKChannelMember;

import java.util.List;

public interface IGetChannelMemberListResult {
    void onResult(List<WKChannelMember> list, boolean isRemote);
}
