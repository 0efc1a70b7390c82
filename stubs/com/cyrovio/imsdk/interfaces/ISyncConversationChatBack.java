// Stand-in for the IM SDK (not served): receives the conversation sync result (null = failed).
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKSyncChat;

public interface ISyncConversationChatBack {
    void onBack(WKSyncChat result);
}
