// Stand-in for the IM SDK (not served): one message as the sync APIs return it (JSON field names).
package com.cyrovio.imsdk.entity;

import java.util.List;
import java.util.Map;

public class WKSyncRecent {
    public String message_id;
    public long message_seq;
    public String client_msg_no;
    public String from_uid;
    public String channel_id;
    public byte channel_type;
    public long timestamp;
    public int voice_status;
    public int is_deleted;
    public int revoke;
    public String revoker;
    public long extra_version;
    public int unread_count;
    public int readed_count;
    public int readed;
    public Map<String, Object> payload;
    public Map<String, Object> message_extra;
    public Map<String, Object> header;
    /** Each user's emoji on the message: {uid, emoji, ...}. */
    public List<Map<String, Object>> reactions;
    public int setting;

    public WKSyncRecent() {
    }
}
