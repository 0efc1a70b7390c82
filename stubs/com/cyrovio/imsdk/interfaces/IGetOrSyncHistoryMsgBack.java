// Stand-in for the IM SDK (not served): receives a page of history messages (List of WKMsg, ascending
// orderSeq). Implemented by app classes that take the list untyped; Kotlin callers that pass a lambda
// use the IHistoryMsgResult overload of MsgManager.getOrSyncHistoryMessages.
package com.cyrovio.imsdk.interfaces;

import java.util.List;

public interface IGetOrSyncHistoryMsgBack {
    @SuppressWarnings("rawtypes")
    void onResult(List list);

    /** Called before the messages are fetched from the server. */
    void onSyncing();
}
