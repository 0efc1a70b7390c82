// Stand-in for the IM SDK (not served): a message received by sync or socket with its header flags.
package com.cyrovio.imsdk.entity;

public class WKSyncMsg {
    public WKMsg wkMsg;
    public int red_dot = 1;
    public int sync_once;
    public int no_persist;

    public WKSyncMsg() {
    }
}
