// Stand-in for the IM SDK (not served): receives all conversations (List of WKUIConversationMsg).
package com.cyrovio.imsdk.interfaces;

import java.util.List;

public interface IAllConversations {
    @SuppressWarnings("rawtypes")
    void onResult(List list);
}
