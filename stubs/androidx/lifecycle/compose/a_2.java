// Stands in for androidx.lifecycle.compose.a_2, the shrunk FlowExtKt: c(flow, composer) is
// flow.collectAsStateWithLifecycle() with its defaults (current lifecycle owner, STARTED, no extra
// context), called in compiled form.
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

public final class a_2 {
    private a_2() {
    }

    public static <T> State<T> c(StateFlow<? extends T> flow, Composer composer) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
    }
}
