// Stand-in for the IM SDK (not served): message count of a channel on one day.
package com.cyrovio.imsdk.entity;

public class WKMessageGroupByDate {
    /** yyyy-MM-dd */
    public String date = "";
    public long count;
    public long orderSeq;

    public WKMessageGroupByDate() {
    }
}
