// Stand-in for the IM SDK (not served): told when a conversation was deleted.
package com.cyrovio.imsdk.interfaces;

public interface IDeleteConversationMsg {
    void onDelete(String channelID, byte channelType);
}
