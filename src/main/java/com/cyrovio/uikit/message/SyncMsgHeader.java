/*
 * Three integer header flags for a synced message, with no logic.
 */
package com.cyrovio.uikit.message;

public class SyncMsgHeader {

    public int no_persist;
    public int red_dot;
    public int sync_once;
}
