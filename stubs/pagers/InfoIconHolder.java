// Stands in for the Compose pager helpers that the snap layout provider copied into
// com.google.common.reflect.x_2 calls under this holder's name: the current page's offset fraction and
// whether the last scroll went forward.
package pagers;

import androidx.compose.foundation.pager.q_2;

public final class InfoIconHolder {
    private InfoIconHolder() {
    }

    public static float pageOffsetFraction(q_2 pagerState) {
        return pagerState.state.getCurrentPageOffsetFraction();
    }

    public static boolean isScrollingForward(q_2 pagerState) {
        return pagerState.state.getLastScrolledForward();
    }
}
