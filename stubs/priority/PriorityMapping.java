package priority;

import com.google.android.datatransport.Priority;

/** Other name of datatransport's PriorityMapping (the served library's), as the merged store code calls it. */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toValue(Priority priority) {
        return com.google.android.datatransport.runtime.util.PriorityMapping.toInt(priority);
    }
}
