// Stand-in for the IM SDK (not served): a channel state row of the conversation sync.
package com.cyrovio.imsdk.entity;

public class WKChannelState {
    public String channel_id;
    public byte channel_type;
    public int calling;

    public WKChannelState() {
    }
}
