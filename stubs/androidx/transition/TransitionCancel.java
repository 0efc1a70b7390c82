// Reaches Transition.cancel(), protected in androidx.transition, from the library's own package
// (for the cancel of q3.j0_2 in app/ui/MultiCallback.kt).
package androidx.transition;

public final class TransitionCancel {
    private TransitionCancel() {
    }

    public static void cancel(Transition transition) {
        transition.cancel();
    }
}
