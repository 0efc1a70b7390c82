package app.anim;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import c8.i_2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrovio.base.views.expandablelayout.ExpandableLayout;

import popup.animation.ScrollAnimator;
import popup.animation.ScrollPivotTask;

import moe.codeest.enviews.ENDownloadView;

/**
 * kind decides how target and the animated value are cast. Kinds 1 and 5 need Integer values, and
 * kinds 2, 3, 4 and any value above 8 need Float values.
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;

   public AnimationUpdater(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (kind) {
         case 0:
            {
               ENDownloadView downloadView = (ENDownloadView) target;
               // The value ranges from 0 to 1 over the animation, and invalidate redraws the view
               // with it.
               downloadView.m = animator.getAnimatedFraction();
               downloadView.invalidate();
               return;
            }
         case 1:
            ((CollapsingToolbarLayout) target).setScrimAlpha((Integer) animator.getAnimatedValue());
            return;
         case 2:
            {
               float floatValue = (Float) animator.getAnimatedValue();
               i_2 shape = ((BottomSheetBehavior) target).i;
               // The update is skipped when the sheet has no shape yet.
               if (shape != null) {
                  shape.n(floatValue);
               }
               return;
            }
         case 3:
            {
               float floatValue = (Float) animator.getAnimatedValue();
               // The same value scales both axes, so the text keeps its aspect ratio.
               View view = (TextView) target;
               view.setScaleX(floatValue);
               view.setScaleY(floatValue);
               return;
            }
         case 4:
            ((TextInputLayout) target).u1.p((Float) animator.getAnimatedValue());
            return;
         case 5:
            ((TabLayout) target).scrollTo((Integer) animator.getAnimatedValue(), 0);
            return;
         case 6:
            {
               // Show: fade in and scroll from the start offset back to zero
               float animatedFraction = animator.getAnimatedFraction();
               ScrollPivotTask task = (ScrollPivotTask) target;
               task.owner.targetView.setAlpha(animatedFraction);
               ScrollAnimator owner = task.owner;
               View view = owner.targetView;
               IntEvaluator evaluator = owner.intEvaluator;
               Integer startX = owner.startScrollX;
               Integer zero = 0;
               // IntEvaluator gives start + fraction * (end - start). With startScrollX 100 and
               // fraction 0.25, this yields 75.
               int scrollX = evaluator.evaluate(animatedFraction, startX, zero);
               ScrollAnimator current = task.owner;
               // Y uses the same interpolation from startScrollY to 0, so both axes arrive
               // together.
               view.scrollTo(scrollX, current.intEvaluator.evaluate(animatedFraction, Integer.valueOf(current.startScrollY), zero));
               ScrollAnimator.applyProgress(task.owner, animatedFraction);
               return;
            }
         case 7:
            {
               // Dismiss: fade out and scroll from zero to the start offset
               float animatedFraction = animator.getAnimatedFraction();
               ScrollAnimator owner = (ScrollAnimator) target;
               View view = owner.targetView;
               float remaining = 1.0F - animatedFraction;
               view.setAlpha(remaining);
               View scrolled = owner.targetView;
               IntEvaluator evaluator = owner.intEvaluator;
               Integer zero = 0;
               // With startScrollX 100 and fraction 0.25, this gives scroll 25 and alpha 0.75.
               scrolled.scrollTo(evaluator.evaluate(animatedFraction, zero, Integer.valueOf(owner.startScrollX)),
                     owner.intEvaluator.evaluate(animatedFraction, zero, Integer.valueOf(owner.startScrollY)));
               // Progress is passed as 1 minus the fraction, so it falls from 1 to 0 as the view
               // leaves.
               ScrollAnimator.applyProgress(owner, remaining);
               return;
            }
         case 8:
            ((View) target).invalidate();
            return;
         default:
            ((ExpandableLayout) target).setExpansion((Float) animator.getAnimatedValue());
            return;
      }
   }
}
