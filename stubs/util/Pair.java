// Stand-in for the pair of two values that the Xiaomi MiPush SDK's helpers return (the vendor SDK is
// not served here; w3_2.S): a = the first, b = the second.
package util;

public final class Pair {
    public final Object a;
    public final Object b;

    public Pair(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
