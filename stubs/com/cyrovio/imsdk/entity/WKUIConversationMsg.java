// Stand-in for the IM SDK (not served): one row of the conversation list.
package com.cyrovio.imsdk.entity;

import com.cyrovio.imsdk.WKIM;

import java.util.HashMap;
import java.util.List;

public class WKUIConversationMsg {
    public String channelID = "";
    public byte channelType;
    public String clientMsgNo = "";
    /** Seconds. */
    public long lastMsgTimestamp;
    public long lastMsgSeq;
    public int unreadCount;
    public int isDeleted;
    public long version;
    public HashMap<String, Object> localExtraMap;
    public WKConversationMsgExtra remoteMsgExtra;
    private WKChannel wkChannel;
    private WKMsg wkMsg;
    private List<WKReminder> reminders;

    public WKUIConversationMsg() {
    }

    public WKChannel getWkChannel() {
        if (wkChannel == null) {
            wkChannel = WKIM.getInstance().getChannelManager().getChannel(channelID, channelType);
        }
        return wkChannel;
    }

    public void setWkChannel(WKChannel wkChannel) {
        this.wkChannel = wkChannel;
    }

    public WKMsg getWkMsg() {
        if (wkMsg == null && clientMsgNo != null && !clientMsgNo.isEmpty()) {
            wkMsg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(clientMsgNo);
        }
        return wkMsg;
    }

    public void setWkMsg(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }

    public List<WKReminder> getReminders() {
        if (reminders == null) {
            reminders = WKIM.getInstance().getReminderManager().getReminders(channelID, channelType);
        }
        return reminders;
    }

    public void setReminders(List<WKReminder> reminders) {
        this.reminders = reminders;
    }
}
