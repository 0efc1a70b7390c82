// Stands in for d6.c_2, where the shrinker merged library helpers: reading a code from a bitmap
// (H, zxing-lite's CodeUtils.parseCode), listOf over an array (D) and a binary search over a
// sorted list of ints (g).
package d6;

import android.graphics.Bitmap;
import com.king.zxing.util.CodeUtils;
import java.util.Collections;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class c_2 {
    private c_2() {
    }

    /** The text of the QR code or barcode in {@code bitmap}, or null when none is found. */
    public static String H(Bitmap bitmap) {
        return CodeUtils.parseCode(bitmap);
    }

    /** The elements of {@code items} as a list. */
    public static <T> List<T> D(T[] items) {
        return ArraysKt.asList(items);
    }

    /** Collections.binarySearch: the index of {@code key}, or -(insertion point) - 1. */
    public static int g(List<Integer> sorted, int key) {
        return Collections.binarySearch(sorted, key);
    }
}
