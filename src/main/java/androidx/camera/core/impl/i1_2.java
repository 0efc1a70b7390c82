package androidx.camera.core.impl;

public final class i1_2 {
    public static final h1_2 b;
    public static final i1_2 c;
    /**
     * Every instance passes the same static b.
     */
    public final a1_2 a = new a1_2(b);

    static {
        // b must exist before the shared instance is built, because the instance reads it
        b = new h1_2(true, null, null);
        c = new i1_2();
    }
}
