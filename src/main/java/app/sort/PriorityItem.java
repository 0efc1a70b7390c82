/*
 * A plain holder of a name, a Callback and an int priority that sorts by priority.
 */
package app.sort;

// Orders items by descending priority.
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PriorityItem implements Comparable {
    public String name;
    public Callback callback;
    public int priority;

    public PriorityItem() {
    }

    @Override
    public final int compareTo(Object other) {
        PriorityItem otherItem = (PriorityItem) other;
        // Example: priorities 5 and 2 give 2 - 5 = -3 when this is 5, so 5 comes first; values are
        // assumed small enough that the subtraction does not overflow.
        return otherItem.priority - this.priority;
    }
}
