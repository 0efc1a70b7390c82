/*
 * Scroll listener for the reactions list. On every scroll event it reads the window positions of
 * the list and of its first and last children, then invalidates the ReactionsContainerLayout it
 * was built with, so the container redraws for the new offset. The container's shared location
 * array is the scratch buffer for every position read.
 */
package com.cyrovio.base.ui.components;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ReactionsScrollListener extends RecyclerView.OnScrollListener {
    public final ReactionsContainerLayout layout;

    public ReactionsScrollListener(ReactionsContainerLayout reactionsContainerLayout) {
        this.layout = reactionsContainerLayout;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ReactionsContainerLayout containerLayout = this.layout;
        ViewGroup listView = containerLayout.reactionsList;
        int[] location = containerLayout.location;
        // The edge measurements need more than two children; with two or fewer, only the
        // invalidate at the end runs.
        if (recyclerView.getChildCount() > 2) {
            recyclerView.getLocationInWindow(location);
            // The list's x is copied out here because the same array is overwritten next by the
            // children's positions.
            int listX = location[0];
            View firstChild = recyclerView.getChildAt(0);
            firstChild.getLocationInWindow(location);
            // The edge scale values are computed but not applied.
            Float.isNaN((1.0F - Math.min(1.0F, -Math.min(location[0] - listX, 0.0F) / firstChild.getWidth())) * 0.39999998F + 0.6F);
            // The casts assume every child of the list is a ReactionHolderView; any other child
            // type would throw ClassCastException.
            ReactionsContainerLayout.ReactionHolderView firstHolder = (ReactionsContainerLayout.ReactionHolderView) firstChild;
            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            lastChild.getLocationInWindow(location);
            int lastX = location[0];
            Float.isNaN((1.0F - Math.min(1.0F,
                    -Math.min(recyclerView.getWidth() + listX - (lastChild.getWidth() + lastX), 0.0F) / lastChild.getWidth()))
                    * 0.39999998F + 0.6F);
            ReactionsContainerLayout.ReactionHolderView lastHolder = (ReactionsContainerLayout.ReactionHolderView) lastChild;
        }
        for (int i = 1; i < listView.getChildCount() - 1; ++i) {
            ReactionsContainerLayout.ReactionHolderView holder = (ReactionsContainerLayout.ReactionHolderView) listView.getChildAt(i);
        }
        containerLayout.invalidate();
    }
}
