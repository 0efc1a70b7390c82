// Stand-in for the IM SDK (not served): one emoji reaction of a user on a message.
package com.cyrovio.imsdk.entity;

public class WKMsgReaction {
    public String messageID = "";
    public String channelID = "";
    public byte channelType;
    public String uid = "";
    public String name = "";
    public String emoji = "";
    public long seq;
    public int isDeleted;
    public String createdAt = "";

    public WKMsgReaction() {
    }
}
