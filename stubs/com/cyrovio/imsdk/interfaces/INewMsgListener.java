// Stand-in for the IM SDK (not served): told of messages received (main thread).
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKMsg;

import java.util.List;

public interface INewMsgListener {
    void newMsg(List<WKMsg> msgs);
}
