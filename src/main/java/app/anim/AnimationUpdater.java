/*
 * Applies each frame of many unrelated animations through one update listener: kind, fixed at
 * construction, chooses how target is cast and how the frame is applied. Kinds 1 and 5 need
 * Integer animated values, and kinds 2, 3, 4 and the default need Float ones; the rest read only
 * the animated fraction. A target of the wrong type for its kind throws ClassCastException on the
 * first frame. Kinds 6 and 7 mirror each other, fading, scrolling and scaling a ScrollAnimator's
 * view in and out.
 */
package app.anim;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.CollapsingToolbarScrim;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetShape;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputExpansion;
import com.cyrovio.base.views.expandablelayout.ExpandableLayout;

import popup.animation.ScrollAnimator;
import popup.animation.ScrollPivotTask;

import moe.codeest.enviews.ENDownloadView;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   /**
    * Values outside 0 to 8 all fall to the ExpandableLayout branch.
    */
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
               downloadView.m = animator.getAnimatedFraction();
               downloadView.invalidate();
               return;
            }
         case 1:
            CollapsingToolbarScrim.setScrimAlpha((CollapsingToolbarLayout) target, (Integer) animator.getAnimatedValue());
            return;
         case 2:
            {
               float floatValue = (Float) animator.getAnimatedValue();
               MaterialShapeDrawable shape = BottomSheetShape.of((BottomSheetBehavior) target);
               // A bottom sheet without a shape drawable is skipped instead of failing.
               if (shape != null) {
                  shape.setInterpolation(floatValue);
               }
               return;
            }
         case 3:
            {
               float floatValue = (Float) animator.getAnimatedValue();
               // Both axes get the same value, so 0.5 halves the text's width and height.
               View view = (TextView) target;
               view.setScaleX(floatValue);
               view.setScaleY(floatValue);
               return;
            }
         case 4:
            TextInputExpansion.set((TextInputLayout) target, (Float) animator.getAnimatedValue());
            return;
         // Only the horizontal scroll moves; the vertical offset is pinned at 0.
         case 5:
            ((TabLayout) target).scrollTo((Integer) animator.getAnimatedValue(), 0);
            return;
         case 6:
            {
               // Show: fade in and scroll from the start offset back to zero
               // (The task's animator, its hidden offset scrollX/scrollY and applyScale are ScrollAnimator's
               // names; Material's private members of kinds 1, 2 and 4 go through the stubs' helpers.)
               float animatedFraction = animator.getAnimatedFraction();
               ScrollPivotTask task = (ScrollPivotTask) target;
               task.animator.targetView.setAlpha(animatedFraction);
               ScrollAnimator owner = task.animator;
               View view = owner.targetView;
               IntEvaluator evaluator = owner.intEvaluator;
               Integer startX = owner.scrollX;
               Integer zero = 0;
               // IntEvaluator gives start + fraction * (end - start), truncated: scrollX 40 at
               // fraction 0.25 gives 40 + 0.25 * -40 = 30, reaching 0 at the end.
               int scrollX = evaluator.evaluate(animatedFraction, startX, zero);
               ScrollAnimator current = task.animator;
               view.scrollTo(scrollX, current.intEvaluator.evaluate(animatedFraction, Integer.valueOf(current.scrollY), zero));
               // Scale rises with the fraction, in step with alpha.
               ScrollAnimator.applyScale(task.animator, animatedFraction);
               return;
            }
         case 7:
            {
               // Dismiss: fade out and scroll from zero to the start offset
               float animatedFraction = animator.getAnimatedFraction();
               // Here the target is the ScrollAnimator itself, not a task wrapping it.
               ScrollAnimator owner = (ScrollAnimator) target;
               View view = owner.targetView;
               float remaining = 1.0F - animatedFraction;
               view.setAlpha(remaining);
               View scrolled = owner.targetView;
               IntEvaluator evaluator = owner.intEvaluator;
               Integer zero = 0;
               // This is kind 6 in reverse: scrollX 40 at fraction 0.25 puts the view at 10, with
               // alpha and scale both driven by 0.75.
               scrolled.scrollTo(evaluator.evaluate(animatedFraction, zero, Integer.valueOf(owner.scrollX)),
                     owner.intEvaluator.evaluate(animatedFraction, zero, Integer.valueOf(owner.scrollY)));
               ScrollAnimator.applyScale(owner, remaining);
               return;
            }
         // Redraws every frame without reading the animated value.
         case 8:
            ((View) target).invalidate();
            return;
         default:
            ((ExpandableLayout) target).setExpansion((Float) animator.getAnimatedValue());
            return;
      }
   }
}
