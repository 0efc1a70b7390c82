// Part of the IM SDK stand-in (not served): copies the public fields of an entity to and from JSON,
// so rows of channels, members and reminders can keep every field without one column each.
package com.cyrovio.imsdk.db;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EntityJson {
    private EntityJson() {
    }

    public static JSONObject toJson(Object entity) {
        JSONObject json = new JSONObject();
        if (entity == null) {
            return json;
        }
        for (Field field : entity.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(entity);
                if (value == null) {
                    continue;
                }
                if (value instanceof Map) {
                    json.put(field.getName(), new JSONObject((Map<?, ?>) value));
                } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    json.put(field.getName(), value);
                }
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    public static <T> T fromJson(JSONObject json, T entity) {
        if (json == null) {
            return entity;
        }
        for (Field field : entity.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
                continue;
            }
            String name = field.getName();
            Class<?> t = field.getType();
            try {
                if (t == String.class) {
                    field.set(entity, json.optString(name, ""));
                } else if (t == int.class) {
                    field.setInt(entity, json.optInt(name));
                } else if (t == long.class) {
                    field.setLong(entity, json.optLong(name));
                } else if (t == byte.class) {
                    field.setByte(entity, (byte) json.optInt(name));
                } else if (t == boolean.class) {
                    field.setBoolean(entity, json.optBoolean(name));
                } else if (t == double.class) {
                    field.setDouble(entity, json.optDouble(name));
                } else if (Map.class.isAssignableFrom(t)) {
                    JSONObject map = json.optJSONObject(name);
                    if (map != null) {
                        field.set(entity, toMap(map));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return entity;
    }

    public static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, plain(json.opt(key)));
        }
        return map;
    }

    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
