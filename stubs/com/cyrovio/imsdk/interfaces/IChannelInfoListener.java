// Stand-in for the IM SDK (not served): receives a channel fetched by the app.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKChannel;

public interface IChannelInfoListener {
    void onResult(WKChannel channel);
}
