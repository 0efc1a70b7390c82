/*
 * Packs many animatable values into one android.util.Property, with the kind code choosing the
 * target type and the value it drives. These are a reactions layout's transition progress, view
 * bound corners and position, image and animated matrices, transition alpha, clip bounds, layout
 * width and height, relative start and end padding, and the fractions of three progress animator
 * delegates and a determinate drawable. get and set switch on the same kind. set usually follows
 * the write with a layout request, a matrix update or an invalidate so the change shows. A target
 * or value of the wrong type for the kind throws ClassCastException.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.core.view.i1_2;

import com.cyrovio.base.ui.components.ReactionsContainerLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class AnimatedProperty extends Property {
    // Selects which value of which target type this property reads and writes.
    public final int kind;

    /**
     * Property's own constructor takes the value type first and the name second, so the arguments
     * are passed in the opposite order to this signature.
     */
    public AnimatedProperty(int kind, String name, Class type) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object target) {
        switch (kind) {
            case 0:
                return ((ReactionsContainerLayout) target).transitionProgress;
            case 1:
                transitions.ViewBounds topLeftBounds = (transitions.ViewBounds) target;
                return null;
            case 2:
                transitions.ViewBounds bottomRightBounds = (transitions.ViewBounds) target;
                return null;
            case 3:
                View bottomRightView = (View) target;
                return null;
            case 4:
                View topLeftView = (View) target;
                return null;
            case 5:
                View positionView = (View) target;
                return null;
            case 6:
                ImageView imageView = (ImageView) target;
                return null;
            case 7:
                transitions.AnimatedMatrix valuesMatrix = (transitions.AnimatedMatrix) target;
                return null;
            case 8:
                transitions.AnimatedMatrix translationMatrix = (transitions.AnimatedMatrix) target;
                return null;
            case 9:
                // Transition alpha is read through the transition view utilities rather than
                // View.getAlpha, the same path that set writes through.
                return transitions.ViewUtils.impl.getTransitionAlpha((View) target);
            case 10:
                return ((View) target).getClipBounds();
            case 11:
                // Layout width and height are boxed as Float so float animators can drive them.
                // set truncates them back to int.
                return Float.valueOf((float) ((View) target).getLayoutParams().width);
            case 12:
                return Float.valueOf((float) ((View) target).getLayoutParams().height);
            case 13:
                View startPaddingView = (View) target;
                WeakHashMap startViewMap = i1_2.a;
                // Start padding is relative to layout direction, so in a right-to-left layout it
                // is the right-hand padding.
                return Float.valueOf((float) startPaddingView.getPaddingStart());
            case 14:
                View endPaddingView = (View) target;
                WeakHashMap endViewMap = i1_2.a;
                return Float.valueOf((float) endPaddingView.getPaddingEnd());
            case 15:
                return Float.valueOf(((progress.CircularAnimatorDelegate) target).animationFraction);
            case 16:
                return Float.valueOf(((progress.CircularAnimatorDelegate) target).completeEndFraction);
            case 17:
                return Float.valueOf(((progress.DeterminateDrawable) target).getIndicatorFraction());
            case 18:
                return Float.valueOf(((progress.ContiguousAnimatorDelegate) target).animationFraction);
            default:
                return Float.valueOf(((progress.DisjointAnimatorDelegate) target).animationFraction);
        }
    }

    @Override
    public final void set(Object target, Object object) {
        switch (kind) {
            case 0:
                ((ReactionsContainerLayout) target).setTransitionProgress(((Float) object).floatValue());
                return;
            case 1:
                transitions.ViewBounds topLeftTarget = (transitions.ViewBounds) target;
                PointF topLeft = (PointF) object;
                topLeftTarget.left = Math.round(topLeft.x);
                int top = Math.round(topLeft.y);
                topLeftTarget.top = top;
                // Kinds 1 and 2 each write one corner of the pending bounds and count their calls.
                // The bounds are applied only when both counts match, then both reset. For
                // example, a top-left update makes the counts 1/0 and applies nothing. The next
                // bottom-right update makes them 1/1, applies left, top, right and bottom
                // together, and resets them to 0/0.
                int topLeftCalls = topLeftTarget.topLeftCalls + 1;
                topLeftTarget.topLeftCalls = topLeftCalls;
                if (topLeftTarget.bottomRightCalls == topLeftCalls) {
                    transitions.ViewUtils.setBounds(topLeftTarget.view, topLeftTarget.left, top, topLeftTarget.right, topLeftTarget.bottom);
                    topLeftTarget.topLeftCalls = 0;
                    topLeftTarget.bottomRightCalls = 0;
                    return;
                }
                return;
            case 2:
                transitions.ViewBounds bottomRightTarget = (transitions.ViewBounds) target;
                PointF bottomRight = (PointF) object;
                bottomRightTarget.right = Math.round(bottomRight.x);
                int bottom = Math.round(bottomRight.y);
                bottomRightTarget.bottom = bottom;
                int bottomRightCalls = bottomRightTarget.bottomRightCalls + 1;
                bottomRightTarget.bottomRightCalls = bottomRightCalls;
                // This mirrors kind 1: the bounds are applied only once the top-left count has
                // caught up with this one.
                if (bottomRightTarget.topLeftCalls == bottomRightCalls) {
                    transitions.ViewUtils.setBounds(bottomRightTarget.view, bottomRightTarget.left, bottomRightTarget.top, bottomRightTarget.right, bottom);
                    bottomRightTarget.topLeftCalls = 0;
                    bottomRightTarget.bottomRightCalls = 0;
                    return;
                }
                return;
            case 3:
                View bottomRightView = (View) target;
                PointF bottomRightPoint = (PointF) object;
                // Moves only the bottom-right corner and keeps the current left and top, so the
                // view is resized. Coordinates are rounded, so (120.6, 40.4) becomes right 121 and
                // bottom 40.
                transitions.ViewUtils.setBounds(bottomRightView, bottomRightView.getLeft(), bottomRightView.getTop(), Math.round(bottomRightPoint.x), Math.round(bottomRightPoint.y));
                return;
            case 4:
                View topLeftView = (View) target;
                PointF topLeftPoint = (PointF) object;
                // Moves only the top-left corner and keeps the current right and bottom edges.
                transitions.ViewUtils.setBounds(topLeftView, Math.round(topLeftPoint.x), Math.round(topLeftPoint.y), topLeftView.getRight(), topLeftView.getBottom());
                return;
            case 5:
                View positionView = (View) target;
                PointF position = (PointF) object;
                int x = Math.round(position.x);
                int y = Math.round(position.y);
                // Moves the view without resizing it by adding the current width and height to the
                // rounded origin. For example, a 100×50 view moved to (10.4, 20.6) gets bounds 10,
                // 21, 110, 71.
                transitions.ViewUtils.setBounds(positionView, x, y, positionView.getWidth() + x, positionView.getHeight() + y);
                return;
            case 6:
                com.bumptech.glide.c_2.g((ImageView) target, (Matrix) object);
                return;
            case 7:
                transitions.AnimatedMatrix valuesTarget = (transitions.AnimatedMatrix) target;
                float[] values = (float[]) object;
                // Copying into the target's existing array keeps that array instance. A source
                // longer than it throws ArrayIndexOutOfBoundsException.
                System.arraycopy(values, 0, valuesTarget.values, 0, values.length);
                valuesTarget.applyMatrix();
                return;
            case 8:
                transitions.AnimatedMatrix translationTarget = (transitions.AnimatedMatrix) target;
                PointF translation = (PointF) object;
                translationTarget.translationX = translation.x;
                translationTarget.translationY = translation.y;
                translationTarget.applyMatrix();
                return;
            case 9:
                transitions.ViewUtils.setTransitionAlpha((View) target, ((Float) object).floatValue());
                return;
            case 10:
                ((View) target).setClipBounds((Rect) object);
                return;
            case 11:
                View widthView = (View) target;
                // The Float is truncated toward zero, so 120.9 becomes 120. requestLayout is
                // needed because changing the LayoutParams field alone does not remeasure the
                // view.
                widthView.getLayoutParams().width = ((Float) object).intValue();
                widthView.requestLayout();
                return;
            case 12:
                View heightView = (View) target;
                heightView.getLayoutParams().height = ((Float) object).intValue();
                heightView.requestLayout();
                return;
            case 13:
                View startPaddingView = (View) target;
                // Only the start padding changes. Top, end and bottom are read back so they keep
                // their current values.
                int intValue = ((Float) object).intValue();
                int paddingTop = startPaddingView.getPaddingTop();
                WeakHashMap startViewMap = i1_2.a;
                startPaddingView.setPaddingRelative(intValue, paddingTop, startPaddingView.getPaddingEnd(), startPaddingView.getPaddingBottom());
                return;
            case 14:
                View endPaddingView = (View) target;
                int endPadding = ((Float) object).intValue();
                WeakHashMap endViewMap = i1_2.a;
                endPaddingView.setPaddingRelative(endPaddingView.getPaddingStart(), endPaddingView.getPaddingTop(), endPadding, endPaddingView.getPaddingBottom());
                return;
            case 15:
                progress.CircularAnimatorDelegate circularDelegate = (progress.CircularAnimatorDelegate) target;
                float floatValue = ((Float) object).floatValue();
                circularDelegate.animationFraction = floatValue;
                // The fraction maps onto a 5400 ms cycle in whole milliseconds; for example, 0.25
                // gives 1350.
                int circularPlaytime = (int) (5400.0f * floatValue);
                easing.SmoothInterpolator circularInterpolator = circularDelegate.interpolator;
                ArrayList circularIndicators = (ArrayList) circularDelegate.activeIndicators;
                progress.ActiveIndicator headIndicator = (progress.ActiveIndicator) circularIndicators.get(0);
                // The head's base advances 1520 units over the cycle, with the start 20 units
                // behind the end, before the segment terms are added. The units are divided by 360
                // further down.
                float rotation = circularDelegate.animationFraction * 1520.0f;
                headIndicator.startFraction = (-20.0f) + rotation;
                headIndicator.endFraction = rotation;
                // For each of four segments, the interpolated helper result is scaled by 250 and
                // added, to the end from the expand delays and to the start from the collapse
                // delays. Every helper call gets the play time, that segment's table delay and
                // 667.
                for (int segment = 0; segment < 4; segment++) {
                    float expandFraction = androidx.appcompat.view.menu.e_2.e(circularPlaytime, progress.CircularAnimatorDelegate.EXPAND_DELAYS[segment], 667);
                    headIndicator.endFraction = (circularInterpolator.getInterpolation(expandFraction) * 250.0f) + headIndicator.endFraction;
                    float collapseFraction = androidx.appcompat.view.menu.e_2.e(circularPlaytime, progress.CircularAnimatorDelegate.COLLAPSE_DELAYS[segment], 667);
                    headIndicator.startFraction = (circularInterpolator.getInterpolation(collapseFraction) * 250.0f) + headIndicator.startFraction;
                }
                float start = headIndicator.startFraction;
                float end = headIndicator.endFraction;
                // completeEndFraction pulls the start toward the end, so at 1 the arc has zero
                // length. Both values are then divided by 360. For example, start 100, end 280 and
                // complete 0.5 give start (180×0.5+100)/360 ≈ 0.528 and end ≈ 0.778.
                headIndicator.startFraction = (((end - start) * circularDelegate.completeEndFraction) + start) / 360.0f;
                headIndicator.endFraction = end / 360.0f;
                // Only the first color fade that is currently running is applied.
                for (int segment = 0; segment < 4; segment++) {
                    float fadeFraction = androidx.appcompat.view.menu.e_2.e(circularPlaytime, progress.CircularAnimatorDelegate.FADE_DELAYS[segment], 333);
                    if (fadeFraction >= 0.0f && fadeFraction <= 1.0f) {
                        int colorIndex = segment + circularDelegate.colorIndexOffset;
                        int[] indicatorColors = circularDelegate.spec.indicatorColors;
                        // Colors wrap around spec.indicatorColors. For example, with 3 colors,
                        // segment 2 and offset 2 give start index 1 and end index 2.
                        int startColorIndex = colorIndex % indicatorColors.length;
                        int endColorIndex = (startColorIndex + 1) % indicatorColors.length;
                        ((progress.ActiveIndicator) circularIndicators.get(0)).color = colorutils.ColorEvaluator.evaluate(circularInterpolator.getInterpolation(fadeFraction), indicatorColors[startColorIndex], indicatorColors[endColorIndex]);
                        break;
                    }
                }
                ((progress.IndicatorDrawable) circularDelegate.drawable).invalidateSelf();
                return;
            case 16:
                ((progress.CircularAnimatorDelegate) target).completeEndFraction = ((Float) object).floatValue();
                return;
            case 17:
                progress.DeterminateDrawable determinateDrawable = (progress.DeterminateDrawable) target;
                float floatValue2 = ((Float) object).floatValue();
                // The drawable is invalidated only when the fraction actually changes.
                if (determinateDrawable.indicatorFraction != floatValue2) {
                    determinateDrawable.indicatorFraction = floatValue2;
                    determinateDrawable.invalidateSelf();
                    return;
                }
                return;
            case 18:
                progress.ContiguousAnimatorDelegate contiguousDelegate = (progress.ContiguousAnimatorDelegate) target;
                float floatValue3 = ((Float) object).floatValue();
                contiguousDelegate.animationFraction = floatValue3;
                // The fraction maps onto a 333 ms play time; for example, 0.5 gives 166 after
                // truncation.
                int contiguousPlaytime = (int) (333.0f * floatValue3);
                // activeIndicators must hold at least three entries, or the get calls below throw
                // IndexOutOfBoundsException.
                ArrayList contiguousIndicators = (ArrayList) contiguousDelegate.activeIndicators;
                ((progress.ActiveIndicator) contiguousIndicators.get(0)).startFraction = 0.0f;
                float firstFraction = androidx.appcompat.view.menu.e_2.e(contiguousPlaytime, 0, 667);
                progress.ActiveIndicator firstIndicator = (progress.ActiveIndicator) contiguousIndicators.get(0);
                progress.ActiveIndicator secondIndicator = (progress.ActiveIndicator) contiguousIndicators.get(1);
                easing.SmoothInterpolator contiguousInterpolator = contiguousDelegate.interpolator;
                // The first indicator's end and the second's start receive the same value, as do
                // the second's end and the third's start. The three therefore run from 0 to 1 with
                // no gap. The second boundary is interpolated at the first value plus 0.49925038.
                firstIndicator.endFraction = secondIndicator.startFraction = contiguousInterpolator.getInterpolation(firstFraction);
                ((progress.ActiveIndicator) contiguousIndicators.get(1)).endFraction = ((progress.ActiveIndicator) contiguousIndicators.get(2)).startFraction = contiguousInterpolator.getInterpolation(firstFraction + 0.49925038f);
                ((progress.ActiveIndicator) contiguousIndicators.get(2)).endFraction = 1.0f;
                // A pending color change waits until the second indicator ends below 1. The colors
                // then shift one slot toward the end, the first indicator takes the color at
                // colorIndex, and the flag clears so the shift happens once per change.
                if (contiguousDelegate.colorsDirty) {
                    if (((progress.ActiveIndicator) contiguousIndicators.get(1)).endFraction < 1.0f) {
                        ((progress.ActiveIndicator) contiguousIndicators.get(2)).color = ((progress.ActiveIndicator) contiguousIndicators.get(1)).color;
                        ((progress.ActiveIndicator) contiguousIndicators.get(1)).color = ((progress.ActiveIndicator) contiguousIndicators.get(0)).color;
                        ((progress.ActiveIndicator) contiguousIndicators.get(0)).color = contiguousDelegate.spec.indicatorColors[contiguousDelegate.colorIndex];
                        contiguousDelegate.colorsDirty = false;
                    }
                }
                ((progress.IndicatorDrawable) contiguousDelegate.drawable).invalidateSelf();
                return;
            default:
                progress.DisjointAnimatorDelegate disjointDelegate = (progress.DisjointAnimatorDelegate) target;
                float floatValue4 = ((Float) object).floatValue();
                disjointDelegate.animationFraction = floatValue4;
                // The fraction maps onto an 1800 ms play time; for example, 0.5 gives 900.
                int disjointPlaytime = (int) (1800.0f * floatValue4);
                Interpolator[] interpolators = disjointDelegate.interpolators;
                ArrayList disjointIndicators = (ArrayList) disjointDelegate.activeIndicators;
                for (int index = 0; index < disjointIndicators.size(); index++) {
                    progress.ActiveIndicator line = (progress.ActiveIndicator) disjointIndicators.get(index);
                    int[] delays = progress.DisjointAnimatorDelegate.DELAYS;
                    // Indicator i reads table entries 2i for its start and 2i+1 for its end, so
                    // DELAYS, DURATIONS and interpolators need two entries per indicator.
                    // Indicator 1 uses entries 2 and 3. Each result passes through a helper with
                    // limits 0 and 1.
                    int startIndex = index * 2;
                    int startDelay = delays[startIndex];
                    int[] durations = progress.DisjointAnimatorDelegate.DURATIONS;
                    float startFraction = androidx.appcompat.view.menu.e_2.e(disjointPlaytime, startDelay, durations[startIndex]);
                    line.startFraction = androidx.camera.core.impl.utils.e_2.b(interpolators[startIndex].getInterpolation(startFraction), 0.0f, 1.0f);
                    int endIndex = startIndex + 1;
                    float endFraction = androidx.appcompat.view.menu.e_2.e(disjointPlaytime, delays[endIndex], durations[endIndex]);
                    line.endFraction = androidx.camera.core.impl.utils.e_2.b(interpolators[endIndex].getInterpolation(endFraction), 0.0f, 1.0f);
                }
                // A color change gives every indicator the color at colorIndex, then clears the
                // flag.
                if (disjointDelegate.colorsDirty) {
                    Iterator it = disjointIndicators.iterator();
                    while (it.hasNext()) {
                        ((progress.ActiveIndicator) it.next()).color = disjointDelegate.spec.indicatorColors[disjointDelegate.colorIndex];
                    }
                    disjointDelegate.colorsDirty = false;
                }
                ((progress.IndicatorDrawable) disjointDelegate.drawable).invalidateSelf();
                return;
        }
    }
}
