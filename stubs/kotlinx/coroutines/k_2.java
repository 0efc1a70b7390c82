// Stands in for kotlinx.coroutines.k_2, the coroutines library's ChildHandle (a job's link to its
// parent) under its shrunk name, as h1_2.b.get(job) hands it to app.action.ComposeLambda's copied
// flow context check: getParent() (Kotlin: parent) = the parent job. The library's interface is
// internal API, so this holds the handle and hands the call on.
package kotlinx.coroutines;

public final class k_2 {
    private final ChildHandle handle;

    k_2(ChildHandle handle) {
        this.handle = handle;
    }

    public Job getParent() {
        return handle.getParent();
    }
}
