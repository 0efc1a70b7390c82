// Stand-in for the IM SDK (not served): the result of the conversation sync (JSON field names).
package com.cyrovio.imsdk.entity;

import java.util.List;

public class WKSyncChat {
    public String uid;
    public long cmd_version;
    public List<WKSyncConvMsg> conversations;
    public List<WKChannelState> channel_status;

    public WKSyncChat() {
    }
}
