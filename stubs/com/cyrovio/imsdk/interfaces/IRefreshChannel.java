// Stand-in for the IM SDK (not served): told when a channel was saved or changed.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKChannel;

public interface IRefreshChannel {
    void onRefreshChannel(WKChannel channel, boolean isEnd);
}
