// Stands in for kotlin.jvm.internal.Intrinsics under its shrunk name: g_2.a = areEqual.
package kotlin.jvm.internal;

public final class g_2 {
    private g_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
