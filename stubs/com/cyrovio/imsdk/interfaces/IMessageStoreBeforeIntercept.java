// Stand-in for the IM SDK (not served): provider: the app decides whether a received message is stored.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKMsg;

public interface IMessageStoreBeforeIntercept {
    boolean isSaveMsg(WKMsg msg);
}
