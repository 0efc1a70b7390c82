/*
 * Clears one of a ScrollVisibilityListener's edge animator references when run, index 0 for the
 * start animator and any other index for the end one. A later state flip then finds null and does
 * not cancel an animator that has already run.
 */
package app.ui;

public final class ClearAnimatorRunnable implements Runnable {
    public final int index;
    public final ScrollVisibilityListener owner;

    public ClearAnimatorRunnable(ScrollVisibilityListener scrollVisibilityListener, int index) {
        this.index = index;
        this.owner = scrollVisibilityListener;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                owner.startAnimator = null;
                return;
            default:
                owner.endAnimator = null;
                return;
        }
    }
}
