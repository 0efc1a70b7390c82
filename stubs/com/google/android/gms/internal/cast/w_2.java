// Stands in for w_2, the Cast SDK's parcel helper under its shrunk name: d(parcel, value) writes
// one request value; a = the class's load marker that the copied request code reads before writing.
package com.google.android.gms.internal.cast;

import android.os.Parcel;

public final class w_2 {
    public static int a;

    private w_2() {
    }

    public static void d(Parcel parcel, Object value) {
        parcel.writeValue(value);
    }
}
