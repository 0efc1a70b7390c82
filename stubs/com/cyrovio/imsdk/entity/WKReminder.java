// Stand-in for the IM SDK (not served): a reminder in a channel (e.g. someone mentioned me).
package com.cyrovio.imsdk.entity;

import java.util.Map;

public class WKReminder {
    public long reminderID;
    public String messageID = "";
    public String channelID = "";
    public byte channelType;
    public long messageSeq;
    /** 1 = mentioned me, 2 = join request. */
    public int type;
    public int isLocate;
    public String uid = "";
    public String text = "";
    public Map data;
    public long version;
    public int done;
    public int needUpload;
    public String publisher = "";

    public WKReminder() {
    }
}
