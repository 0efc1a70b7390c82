// Stands in for r_2, a Cast SDK request under its shrunk name: j = the value sent with it.
package com.google.android.gms.cast;

public class r_2 {
    public final Object j;

    public r_2(Object j) {
        this.j = j;
    }
}
