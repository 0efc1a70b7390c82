package app.task;

import java.util.HashMap;
import java.util.List;

/** Small string and collection helpers the shrinker gathered in one class. */
public final class MapUtils {
    private MapUtils() {
    }

    /** prefix + n + suffix, e.g. (3, "确定(", ")") gives "确定(3)". */
    public static String concat(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String format(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    /** a + b + c. */
    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    /** a + b. */
    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String J(Object a, Object b) {
        return concat(a, b);
    }

    public static String join(Object a, Object b) {
        return concat(a, b);
    }

    /** The n-th element from the end (1 = the last). */
    public static <T> T fromEnd(int n, List<T> list) {
        return list.get(list.size() - n);
    }

    public static HashMap<String, Object> mapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    /** A new map holding the one entry. */
    public static <K, V> HashMap<K, V> newHashMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** A StringBuilder holding the parts in order. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            sb.append(p);
        }
        return sb;
    }
}
