// Stands in for com.bumptech.glide.load.resource.bitmap.v_2, the shrinker's empty stubs for the
// ad-services measurement calls (deleteRegistrations, registerSource / registerTrigger with a
// request) that the build does not make; the callers fail right after. u, x, y do nothing.
package com.bumptech.glide.load.resource.bitmap;

public final class v_2 {
    private v_2() {
    }

    public static void u() {
    }

    public static void x() {
    }

    public static void y() {
    }
}
