// Stands in for com.xiaomi.push.p1_2, the Xiaomi MiPush SDK's client-report event processor (the vendor
// SDK is not served here): it keeps the events (what happened in the push service) the report client hands it, for the process; with no push
// server to upload them to, each is also written to the push log.
package com.xiaomi.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logging.MoleLogger;

public class p1_2 {
    public final Context context;
    public final List<String> records = new ArrayList<>();

    public p1_2(Context context) {
        this.context = context;
    }

    public synchronized void a(String record) {
        records.add(record);
        MoleLogger.log("client report event: " + record);
    }
}
