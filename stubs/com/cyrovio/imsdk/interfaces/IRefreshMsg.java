// Stand-in for the IM SDK (not served): told when a stored message changed (status, extra, reactions).
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKMsg;

public interface IRefreshMsg {
    void onRefresh(WKMsg msg, boolean isEnd);
}
