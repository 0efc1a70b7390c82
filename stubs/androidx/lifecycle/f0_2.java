// Stands in for androidx.lifecycle.f0_2, the shrunk ViewModelKt: f0_2.i = viewModelScope.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class f0_2 {
    private f0_2() {
    }

    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
