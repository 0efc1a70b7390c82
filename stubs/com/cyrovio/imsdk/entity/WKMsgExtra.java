// Stand-in for the IM SDK (not served): the server-side extra state of a message (revoke, read counts, edit).
package com.cyrovio.imsdk.entity;

import com.cyrovio.imsdk.msgmodel.WKMessageContent;

public class WKMsgExtra {
    public String messageID = "";
    public String channelID = "";
    public byte channelType;
    public int readed;
    public int readedCount;
    public int unreadCount;
    public int revoke;
    public String revoker = "";
    public int isMutualDeleted;
    public long extraVersion;
    public String contentEdit = "";
    public long editedAt;
    public int needUpload;
    public WKMessageContent contentEditMsgModel;

    public WKMsgExtra() {
    }
}
