// Stands in for the shrunk kotlin.text.StringsKt facade: w0 isBlank, l0 contains.
package kotlin.text;

public final class n_2 {
    private n_2() {
    }

    public static boolean w0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean l0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
