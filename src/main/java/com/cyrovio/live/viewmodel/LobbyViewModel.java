package com.cyrovio.live.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.flow.f2_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LobbyViewModel extends androidx.lifecycle.ViewModel {
    public final kotlinx.coroutines.flow.MutableStateFlow mutableRooms = kotlinx.coroutines.flow.i_2.c(LoadingState.a);
    public final f2_2 rooms = new f2_2(this.mutableRooms);
    public final kotlinx.coroutines.flow.MutableStateFlow<String> mutableQuery = kotlinx.coroutines.flow.i_2.c("");
    public final f2_2 query = new f2_2(this.mutableQuery);
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> mutableLoading = kotlinx.coroutines.flow.i_2.c(Boolean.FALSE);
    public final f2_2<Boolean> loading = new f2_2<>(this.mutableLoading);
    /** Whether the search header is open: the flag setLoading sets (the lobby's own name for it is loading). */
    public final f2_2<Boolean> searchActive = this.loading;

    /** The category tab's id (LobbyCategory's ordinal; 0 all): the rooms loaded are of this category. */
    public int categoryId;

    public LobbyViewModel() {
        // The constructor always requests rooms with an empty query.
        loadRooms("");
    }

    public final void loadRooms(String str) {
        a0_2.w(f0_2.i(this), null, null, new LobbyViewModel$loadRooms$1(this, str, null), 3);
    }

    /** Selects a category tab: reloads the rooms of that category with the current query. */
    public final void selectCategory(int id) {
        categoryId = id;
        loadRooms(mutableQuery.getValue());
    }

    /** Closes the search: clears the query and shows all rooms again. */
    public final void closeSearch() {
        setLoading(false);
    }

    public final void setLoading(boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        // The flag is published before the reset below, so observers see it change first.
        this.mutableLoading.setValue(valueOf);
        if (!z) {
            // leaving this mode clears the query and reloads all rooms
            this.mutableQuery.setValue("");
            // Passes "" to match the query just cleared. The two values must stay in step.
            loadRooms("");
        }
    }
}
