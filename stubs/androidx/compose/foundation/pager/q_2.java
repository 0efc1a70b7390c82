// Stands in for androidx.compose.foundation.pager.q_2, Compose's PagerState under its shrunk name, as the
// snap layout provider copied into com.google.common.reflect.x_2 reads it: d = the current page, o = the
// layout info as a state, l() = the layout info, m() = the page count, n() = page size with spacing,
// c()/b() = can scroll forward/backward. It wraps the library's own PagerState (state).
package androidx.compose.foundation.pager;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public class q_2 {
    public final PagerState state;
    public final int d;
    public final State<m_2> o;

    public q_2(PagerState state) {
        this.state = state;
        this.d = state.getCurrentPage();
        this.o = SnapshotStateKt.derivedStateOf(this::l);
    }

    public m_2 l() {
        return new m_2(state.getLayoutInfo());
    }

    public int m() {
        return state.getPageCount();
    }

    public int n() {
        PagerLayoutInfo info = state.getLayoutInfo();
        return info.getPageSize() + info.getPageSpacing();
    }

    public boolean c() {
        return state.getCanScrollForward();
    }

    public boolean b() {
        return state.getCanScrollBackward();
    }
}
