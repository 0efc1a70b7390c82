// Stands in for the shrunk holder of JobSupport's parent-handle field: h1_2.b.get(job) is the
// job's parent handle (a ChildHandle, held as k_2), or null when the job is not a JobSupport or has
// no parent.
package kotlinx.coroutines;

public final class h1_2 {
    public static final ParentHandle b = new ParentHandle();

    private h1_2() {
    }

    public static final class ParentHandle {
        ParentHandle() {
        }

        @SuppressWarnings("deprecation")
        public Object get(Object job) {
            if (!(job instanceof JobSupport)) {
                return null;
            }
            ChildHandle handle = ((JobSupport) job).getParentHandle$kotlinx_coroutines_core();
            return handle == null ? null : new k_2(handle);
        }
    }
}
