// Stand-in for the IM SDK (not served): one conversation of the conversation sync (JSON field names).
package com.cyrovio.imsdk.entity;

import java.util.List;

public class WKSyncConvMsg {
    public String channel_id;
    public byte channel_type;
    public String last_client_msg_no;
    public long last_msg_seq;
    public long offset_msg_seq;
    public long timestamp;
    public int unread;
    public long version;
    public List<WKSyncRecent> recents;

    public WKSyncConvMsg() {
    }
}
