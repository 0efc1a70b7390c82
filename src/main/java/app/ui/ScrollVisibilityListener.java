/*
 * Watches a reactions list while it scrolls and fades its start and end edge effects when content
 * becomes hidden or fully shown on either side. atStart and atEnd hold the last result seen, true
 * when more content lies on that side, so a fade starts only when that result flips. Each fade
 * cancels the previous one for its edge and animates from the current alpha to 0 or 1. It writes
 * values through an AlphaConsumer and clears its animator reference through a
 * ClearAnimatorRunnable.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovio.base.ui.components.ReactionsContainerLayout;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public boolean atEnd;
    public boolean atStart;
    public ValueAnimator endAnimator;
    public final ReactionsContainerLayout layout;
    public ValueAnimator startAnimator;

    public ScrollVisibilityListener(ReactionsContainerLayout reactionsContainerLayout) {
        this.layout = reactionsContainerLayout;
    }

    // Runs for 150 ms per whole unit between the two values.
    public static ValueAnimator startFade(float from, float to, Consumer consumer, Runnable runnable) {
        // The duration grows with the distance to cover; for example, a fade from 0.4 to 1 takes
        // 90 ms. Starting from the current alpha keeps an interrupted fade continuous.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration((long) (Math.abs(to - from) * 150.0f));
        animator.addUpdateListener(new com.google.android.material.navigation.a_2(consumer, 11));
        animator.addListener(new com.google.android.material.bottomsheet.a_2(runnable, 13));
        animator.start();
        return animator;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ReactionsContainerLayout reactionsContainerLayout = layout;
        LinearLayoutManager linearLayoutManager = reactionsContainerLayout.layoutManager;
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        boolean moreAtEnd = true;
        // Any first visible position other than 0 counts as scrolled past the start. An empty list
        // reports NO_POSITION (−1), which also counts.
        boolean scrolledPastStart = findFirstVisibleItemPosition != 0;
        if (scrolledPastStart != atStart) {
            ValueAnimator valueAnimator = startAnimator;
            // Cancelling the running fade first stops it from writing alpha values over the new
            // one.
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            startAnimator = startFade(reactionsContainerLayout.startEdgeAlpha, scrolledPastStart ? 1.0f : 0.0f, new AlphaConsumer(this, 0), new ClearAnimatorRunnable(this, 0));
            atStart = scrolledPastStart;
        }
        // With an empty adapter, getItemCount() − 1 is −1 and matches NO_POSITION, so moreAtEnd
        // becomes false.
        if (linearLayoutManager.findLastVisibleItemPosition() == reactionsContainerLayout.adapter.getItemCount() - 1) {
            moreAtEnd = false;
        }
        if (moreAtEnd != atEnd) {
            ValueAnimator valueAnimator2 = endAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
            endAnimator = startFade(reactionsContainerLayout.endEdgeAlpha, moreAtEnd ? 1.0f : 0.0f, new AlphaConsumer(this, 1), new ClearAnimatorRunnable(this, 1));
            atEnd = moreAtEnd;
        }
    }
}
