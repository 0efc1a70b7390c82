/*
 * RLottieImageView subclass tied to one reaction holder; every invalidation of this view is passed
 * on to the holder's layout, so that layout redraws along with the image.
 */
package com.cyrovio.base.ui.components;

import android.content.Context;

import org.telegram.ui.Components.RLottieImageView;

public final class ReactionLottieView extends RLottieImageView {
    public final ReactionsContainerLayout.ReactionHolderView holder;

    public ReactionLottieView(ReactionsContainerLayout.ReactionHolderView holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override  // org.telegram.ui.Components.RLottieImageView
    public final void invalidate() {
        super.invalidate();
        // Without this call only the image view itself would be marked for redraw, not the
        // holder's layout.
        this.holder.layout.invalidate();
    }
}
