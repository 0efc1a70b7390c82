// Stands in for the shrunk holder of JobSupport's parent-handle field: h1_2.b.get(job) is the
// job's parent handle (a ChildHandle), or null when the job is not a JobSupport.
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
            return job instanceof JobSupport ? ((JobSupport) job).getParentHandle$kotlinx_coroutines_core() : null;
        }
    }
}
