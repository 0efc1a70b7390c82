// Stand-in for the IM SDK (not served): receives the upload result of a message attachment.
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.msgmodel.WKMessageContent;

public interface IUploadAttacResultListener {
    void onUploadResult(boolean success, WKMessageContent content);
}
