// Stand-in for the IM SDK (not served): the result of the channel message sync (JSON field names).
package com.cyrovio.imsdk.entity;

import java.util.List;

public class WKSyncChannelMsg {
    public long start_message_seq;
    public long end_message_seq;
    public int more;
    public List<WKSyncRecent> messages;

    public WKSyncChannelMsg() {
    }
}
