// Part of the IM SDK stand-in (not served): listeners under keys; a later add under the same key replaces.
package com.cyrovio.imsdk.manager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

final class Listeners<T> {
    private final LinkedHashMap<String, T> map = new LinkedHashMap<>();

    synchronized void put(String key, T listener) {
        if (key != null && listener != null) {
            map.put(key, listener);
        }
    }

    synchronized void remove(String key) {
        if (key != null) {
            map.remove(key);
        }
    }

    synchronized List<T> all() {
        return new ArrayList<>(map.values());
    }

    synchronized boolean isEmpty() {
        return map.isEmpty();
    }
}
