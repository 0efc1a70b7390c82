// Stands in for z2_2, the Cast SDK's session analytics under its shrunk name: p = the process's
// one, built once with the analytics logger and the app package.
package com.google.android.gms.internal.cast;

public class z2_2 {
    public static z2_2 p;

    public final Object logger;
    public final String packageName;

    public z2_2(Object logger, String packageName) {
        this.logger = logger;
        this.packageName = packageName;
    }
}
