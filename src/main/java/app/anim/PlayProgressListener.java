/*
 * Feeds each frame's animated fraction into the play view's field k and invalidates the view so it
 * redraws. Kind 0 stores 1 minus the fraction, so a fraction of 0.3 stores 0.7 and k falls from 1
 * to 0; any other kind stores the fraction as is.
 */
package app.anim;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENPlayView;

public final class PlayProgressListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final ENPlayView enPlayView;

   public PlayProgressListener(ENPlayView enPlayView, int kind) {
      this.kind = kind;
      this.enPlayView = enPlayView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (kind) {
         case 0:
            {
               // Runs the progress backwards
               float fraction = 1.0F - animator.getAnimatedFraction();
               ENPlayView view = enPlayView;
               view.k = fraction;
               view.invalidate();
               return;
            }
         default:
            {
               float animatedFraction = animator.getAnimatedFraction();
               ENPlayView view = enPlayView;
               view.k = animatedFraction;
               view.invalidate();
               return;
            }
      }
   }
}
