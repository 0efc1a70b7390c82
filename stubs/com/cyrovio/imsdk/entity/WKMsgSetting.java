// Stand-in for the IM SDK (not served): per-message settings carried in the message header.
package com.cyrovio.imsdk.entity;

public class WKMsgSetting {
    /** 1 = the sender asks for read receipts. */
    public int receipt;
    public int signal;
    public int stream;
    public int topic;

    public WKMsgSetting() {
    }
}
