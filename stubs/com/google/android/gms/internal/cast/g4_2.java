// Stands in for g4_2, the Cast SDK's feature usage reporter under its shrunk name (its internal
// name differs between SDK versions): k = the process's one, j = the SDK version stamped on stored
// data, b = its preferences, c = the app package, f/g = features detected/reported, h = last report
// time, e/d = the handler and the report task; zzln = the features it counts. a(feature) records a
// detected feature and schedules a report; the report marks every detected feature reported.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class g4_2 {
    /** The features counted. */
    public enum zzln {
        UNKNOWN,
        CAST_CONTEXT
    }

    public static g4_2 k;
    public static final String j = "21.2.0";

    public final SharedPreferences b;
    public final String c;
    public final Object logger;
    public final Set<zzln> f = Collections.synchronizedSet(new HashSet<zzln>());
    public final Set<zzln> g = Collections.synchronizedSet(new HashSet<zzln>());
    public long h;
    public final Handler e = new Handler(Looper.getMainLooper());
    public final Runnable d = this::report;

    public g4_2(SharedPreferences preferences, Object logger, String packageName) {
        this.b = preferences;
        this.logger = logger;
        this.c = packageName;
    }

    /** Removes the stored keys. */
    public void c(Set<String> keys) {
        if (keys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = b.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static zzln b(String name) {
        try {
            return zzln.valueOf(name);
        } catch (IllegalArgumentException e) {
            return zzln.UNKNOWN;
        }
    }

    public static synchronized void a(zzln feature) {
        g4_2 reporter = k;
        if (reporter == null) {
            return;
        }
        reporter.f.add(feature);
        reporter.b.edit().putLong("feature_usage_timestamp_detected_feature_" + feature.name(), System.currentTimeMillis()).apply();
        reporter.e.post(reporter.d);
    }

    private void report() {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = b.edit();
        synchronized (f) {
            for (zzln feature : f) {
                if (g.add(feature)) {
                    editor.putLong("feature_usage_timestamp_reported_feature_" + feature.name(), now);
                }
            }
        }
        h = now;
        editor.putLong("feature_usage_last_report_time", now).apply();
    }
}
