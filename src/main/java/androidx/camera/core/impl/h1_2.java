package androidx.camera.core.impl;

/**
 * One state of the shared camera registry (i1_2): a = whether it is open for use, b and c = what
 * the state carries (none in the first state).
 */
public final class h1_2 {
    public final boolean a;
    public final Object b;
    public final Object c;

    public h1_2(boolean a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
