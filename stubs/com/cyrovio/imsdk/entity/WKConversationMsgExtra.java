// Stand-in for the IM SDK (not served): local extra state of a conversation (draft, reading position).
package com.cyrovio.imsdk.entity;

public class WKConversationMsgExtra {
    public String channelID = "";
    public byte channelType;
    public long browseTo;
    public long keepMessageSeq;
    public int keepOffsetY;
    public String draft = "";
    public long draftUpdatedAt;
    public long version;

    public WKConversationMsgExtra() {
    }
}
