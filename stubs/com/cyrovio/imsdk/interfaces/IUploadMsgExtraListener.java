// Stand-in for the IM SDK (not served): provider: the app uploads a message extra (an edit).
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKMsgExtra;

public interface IUploadMsgExtraListener {
    void onUpload(WKMsgExtra extra);
}
