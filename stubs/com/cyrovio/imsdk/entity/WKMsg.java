// Stand-in for the IM SDK (not served): one chat message as stored and shown.
package com.cyrovio.imsdk.entity;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.msgmodel.WKMessageContent;

import java.util.HashMap;
import java.util.List;

public class WKMsg {
    /** Local row id; also the client_seq of the send frame. */
    public long clientSeq;
    public String messageID = "";
    public long messageSeq;
    /** Position in the channel: messageSeq * 1000 for server messages, between those for local ones. */
    public long orderSeq;
    public String clientMsgNO = "";
    public String fromUID = "";
    public String channelID = "";
    public byte channelType;
    /** Seconds. */
    public long timestamp;
    /** Payload type (1 text, 2 image, ...). */
    public int type;
    /** Payload JSON text. */
    public String content = "";
    public WKMessageContent baseContentMsgModel;
    /** 0 sending, 1 sent, 2 failed, 3 refused. */
    public int status;
    /** The server's answer code to the send (0 success; e.g. 4 when the sender is not in the group). */
    public int reasonCode;
    public int voiceStatus;
    public int isDeleted;
    public String createdAt = "";
    public String updatedAt = "";
    public int flame;
    public int flameSecond;
    public int viewed;
    public long viewedAt;
    public String robotID = "";
    public String topicID = "";
    public int header_red_dot = 1;
    public WKMsgSetting setting = new WKMsgSetting();
    public WKMsgExtra remoteExtra = new WKMsgExtra();
    public List<WKMsgReaction> reactionList;
    public HashMap<String, Object> localExtraMap;
    private WKChannel channelInfo;
    private WKChannel from;
    private WKChannelMember memberOfFrom;

    public WKMsg() {
    }

    public WKChannel getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(WKChannel channelInfo) {
        this.channelInfo = channelInfo;
    }

    /** The sender's person channel, read from the channel store when not set. */
    public WKChannel getFrom() {
        if (from == null && fromUID != null && !fromUID.isEmpty()) {
            from = WKIM.getInstance().getChannelManager().getChannel(fromUID, (byte) 1);
        }
        return from;
    }

    public void setFrom(WKChannel from) {
        this.from = from;
    }

    /** The sender as a member of this (group) channel, or null. */
    public WKChannelMember getMemberOfFrom() {
        if (memberOfFrom == null && channelType == 2 && fromUID != null && !fromUID.isEmpty()) {
            memberOfFrom = WKIM.getInstance().getChannelMembersManager().getMember(channelID, channelType, fromUID);
        }
        return memberOfFrom;
    }

    public void setMemberOfFrom(WKChannelMember memberOfFrom) {
        this.memberOfFrom = memberOfFrom;
    }
}
