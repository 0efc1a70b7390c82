// Stand-in for the IM SDK (not served): receives the channel message sync result (null = failed).
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKSyncChannelMsg;

public interface ISyncChannelMsgBack {
    void onBack(WKSyncChannelMsg result);
}
