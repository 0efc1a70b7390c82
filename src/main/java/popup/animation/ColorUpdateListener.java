/*
 * Copies each animated colour frame of a ColorAnimator onto its target view's background. Both
 * kind branches do the same work, so the show listener (0) and the dismiss listener (1) behave
 * alike.
 */
package popup.animation;

import android.animation.ValueAnimator;

public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ColorAnimator owner;

    public ColorUpdateListener(ColorAnimator instance, int kind) {
        this.kind = kind;
        owner = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                final ColorAnimator instance = this.owner;
                // The animated value is the boxed Integer produced by the evaluator; the cast
                // unboxes it to an ARGB int.
                instance.targetView.setBackgroundColor((int) animation.getAnimatedValue());
                break;
            }
            default: {
                final ColorAnimator instance = this.owner;
                instance.targetView.setBackgroundColor((int) animation.getAnimatedValue());
                break;
            }
        }
    }
}
