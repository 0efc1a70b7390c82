// Stand-in for the IM SDK (not served): a message with an attachment: url once uploaded, localPath before.
package com.cyrovio.imsdk.msgmodel;

public class WKMediaMessageContent extends WKMessageContent {
    public String url = "";
    public String localPath = "";

    public WKMediaMessageContent() {
    }
}
