// Part of the IM SDK stand-in (not served): typed one-method form of IGetOrSyncHistoryMsgBack for
// callers that pass a lambda.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKMsg;

import java.util.List;

public interface IHistoryMsgResult {
    void onResult(List<WKMsg> list);
}
