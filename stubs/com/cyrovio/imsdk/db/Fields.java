// Part of the IM SDK stand-in (not served): reads the fields of a server row given as a Map or as any
// object (public or private fields, e.g. a Kotlin class the app parsed with Moshi).
package com.cyrovio.imsdk.db;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class Fields {
    private Fields() {
    }

    public static Map<String, Object> read(Object row) {
        HashMap<String, Object> map = new HashMap<>();
        if (row == null) {
            return map;
        }
        if (row instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) row).entrySet()) {
                map.put(String.valueOf(e.getKey()), e.getValue());
            }
            return map;
        }
        for (Class<?> c = row.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || map.containsKey(f.getName())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    map.put(f.getName(), f.get(row));
                } catch (Exception ignored) {
                }
            }
        }
        return map;
    }

    public static String s(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static long l(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1 : 0;
        }
        try {
            return v == null ? 0 : (long) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int i(Map<String, Object> m, String key) {
        return (int) l(m, key);
    }

    public static boolean has(Map<String, Object> m, String key) {
        return m.containsKey(key) && m.get(key) != null;
    }
}
