// Stands in for the shrunk holder of Long.hashCode(long) (kotlin.m_2.a).
package kotlin;

public final class m_2 {
    private m_2() {
    }

    public static int a(long value) {
        return Long.hashCode(value);
    }
}
