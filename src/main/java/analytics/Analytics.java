package analytics;

import app.sort.Callback;
import app.sort.PriorityItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's endpoint registry. Modules register a handler under a key (setMethod) or in a
 * category with a sort value (setCategoryMethod); other modules call a key with one argument
 * (invoke) or every handler of a category (invokeAll). The store is shared by every instance,
 * so ConstantsHolder.lock, ConstantsHolder.endpoints and Analytics.instance all see the same
 * handlers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Analytics {
    public static final Analytics instance = new Analytics();

    private static final Map<String, Callback> methods = new HashMap<>();
    private static final Map<String, List<PriorityItem>> categories = new HashMap<>();

    /** Registers the handler of a key, replacing the one before. */
    public void setMethod(String key, Callback callback) {
        if (key == null) return;
        synchronized (methods) {
            if (callback == null) methods.remove(key);
            else methods.put(key, callback);
        }
    }

    public void register(String key, Callback callback) {
        setMethod(key, callback);
    }

    /**
     * Adds a handler to a category. A non-empty key already in the category is replaced; handlers
     * with an empty key are all kept.
     */
    public void setCategoryMethod(String key, String category, int sort, Callback callback) {
        if (category == null || callback == null) return;
        synchronized (categories) {
            List<PriorityItem> list = categories.get(category);
            if (list == null) {
                list = new ArrayList<>();
                categories.put(category, list);
            }
            if (key != null && !key.isEmpty()) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (key.equals(list.get(i).name)) list.remove(i);
                }
            }
            PriorityItem item = new PriorityItem();
            item.name = key;
            item.callback = callback;
            item.priority = sort;
            list.add(item);
            // Higher sort values first (PriorityItem.compareTo); the sort is stable for equal values.
            Collections.sort(list);
        }
    }

    public void register(String key, String category, int sort, Callback callback) {
        setCategoryMethod(key, category, sort, callback);
    }

    /** Removes a key's handler and the key from every category. */
    public void removeMethod(String key) {
        if (key == null) return;
        synchronized (methods) {
            methods.remove(key);
        }
        synchronized (categories) {
            for (List<PriorityItem> list : categories.values()) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (key.equals(list.get(i).name)) list.remove(i);
                }
            }
        }
    }

    /** Calls the handler of key with obj; null when no handler is registered. */
    public Object invoke(Object obj, String key) {
        Callback callback;
        synchronized (methods) {
            callback = key == null ? null : methods.get(key);
        }
        return callback == null ? null : callback.invoke(obj);
    }

    public Object post(Object obj, String key) {
        return invoke(obj, key);
    }

    /** Dispatches an event as postEvent does: the category's handlers, then the key's own. */
    public Object dispatch(Object obj, String key) {
        return postEvent(obj, key);
    }

    public Object call(Object obj, String key) {
        return invoke(obj, key);
    }

    /** Posts an event: every handler of the category key, then the key's own handler. */
    public Object postEvent(Object obj, String key) {
        invokeAll(obj, key);
        return invoke(obj, key);
    }

    public Object getValue(Object obj, String key) {
        return invoke(obj, key);
    }

    public Object setCurrentTab(Object obj, String key) {
        return invoke(obj, key);
    }

    /**
     * Calls every handler of a category in sort order with obj and returns their non-null
     * results (an empty list when the category is empty).
     */
    public ArrayList invokeAll(Object obj, String category) {
        List<PriorityItem> snapshot;
        synchronized (categories) {
            List<PriorityItem> list = category == null ? null : categories.get(category);
            snapshot = list == null ? Collections.<PriorityItem>emptyList() : new ArrayList<>(list);
        }
        ArrayList results = new ArrayList();
        for (PriorityItem item : snapshot) {
            Object result = item.callback.invoke(obj);
            if (result != null) results.add(result);
        }
        return results;
    }

    public ArrayList collect(Object obj, String category) {
        return invokeAll(obj, category);
    }

    public Object send(Object obj, String key) {
        return invoke(obj, key);
    }

    public Object enqueue(Object obj, String key) {
        return invoke(obj, key);
    }

    public ArrayList invokes(Object obj, String category) {
        return invokeAll(obj, category);
    }

    public ArrayList getAll(Object obj, String category) {
        return invokeAll(obj, category);
    }

    public boolean hasMethod(String key) {
        synchronized (methods) {
            return methods.containsKey(key);
        }
    }
}
