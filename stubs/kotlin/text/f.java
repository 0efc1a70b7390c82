// Stands in for the shrunk hex-format tables of kotlin.text: f.a holds, for each byte value, its two
// lower-case hex digits packed as (first << 8) | second.
package kotlin.text;

public final class f {
    public static final int[] a = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            a[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 0xf);
        }
    }

    private f() {
    }
}
