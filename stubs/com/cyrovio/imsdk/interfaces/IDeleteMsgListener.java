// Stand-in for the IM SDK (not served): told when a message was deleted locally.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKMsg;

public interface IDeleteMsgListener {
    void onDeleteMsg(WKMsg msg);
}
