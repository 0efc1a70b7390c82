/*
 * Runnable that starts the animated drawable of a reaction holder's image view when run, and does
 * nothing if no drawable is attached.
 */
package com.cyrovio.base.ui.components;

public final class AnimationStarter implements Runnable {
    public final ReactionsContainerLayout.ReactionHolderView holder;

    public AnimationStarter(ReactionsContainerLayout.ReactionHolderView holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Both checks call getAnimatedDrawable() again. start() is skipped when the result is null
        // or when its B field is true.
        if (holder.imageView.getAnimatedDrawable() != null && !holder.imageView.getAnimatedDrawable().B) {
            holder.imageView.getAnimatedDrawable().start();
        }
    }
}
