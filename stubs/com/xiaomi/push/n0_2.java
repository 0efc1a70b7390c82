// Stand-in for com.xiaomi.push.n0_2, the Xiaomi MiPush SDK's log upload request (the vendor SDK is
// not served here): the log of type and tag between start and end, at most maxSize bytes, sent
// to the push server. With no push server here the request is logged when it runs.
package com.xiaomi.push;

import android.util.Log;

import java.util.Date;

public class n0_2 implements Runnable {
    public final Object uploader;
    public final int maxSize;
    public final Date start;
    public final Date end;
    public final String type;
    public final String tag;
    public final boolean force;

    public n0_2(Object uploader, int maxSize, Date start, Date end, String type, String tag, boolean force) {
        this.uploader = uploader;
        this.maxSize = maxSize;
        this.start = start;
        this.end = end;
        this.type = type;
        this.tag = tag;
        this.force = force;
    }

    @Override
    public void run() {
        Log.i("MiPush", "log upload " + type + "/" + tag + " " + start + " - " + end + " max " + maxSize
                + " bytes: no push server to send it to");
    }
}
