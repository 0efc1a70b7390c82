// Stand-in for the IM SDK (not served): provider: the app fetches the conversation list from the server.
package com.cyrovio.imsdk.interfaces;

public interface ISyncConversationChat {
    void syncConversationChat(String lastMsgSeqs, int msgCount, long version, ISyncConversationChatBack back);
}
