// Stand-in for the IM SDK (not served): told of conversations that changed.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKUIConversationMsg;

import java.util.List;

public interface IRefreshConversationMsgList {
    void onRefresh(List<WKUIConversationMsg> list);
}
