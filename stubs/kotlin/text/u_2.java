// Stands in for the shrunk holder of String.startsWith(prefix, ignoreCase) (kotlin.text.u_2.i0).
package kotlin.text;

public final class u_2 {
    private u_2() {
    }

    public static boolean i0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
