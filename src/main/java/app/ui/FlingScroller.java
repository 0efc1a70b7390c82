/*
 * Computes scroll parameters for one coordinate in two modes. Mode 1 is a fling whose duration and
 * distance come from a deceleration model. Mode 0 is a timed move to a given position. Class
 * loading precomputes a 101-sample spline table and the normalization of the viscous-fluid curve.
 * Both start methods record startTime from the animation clock and clear finished.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.camera.core.impl.a2_2;

public final class FlingScroller {
    /**
     * The ratio of ln 0.75 to ln 0.9, about 2.73. It shapes both the fling duration and the fling
     * distance.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.75d) / Math.log(0.9d));
    public static final float START_TENSION = 0.4f;
    public static final float END_TENSION = 1.0f - START_TENSION;
    /**
     * Entry i holds the spline position found for time fraction i/100, and the last entry is
     * forced to exactly 1.
     */
    public static final float[] SPLINE_POSITIONS;
    public static final float INFLEXION = 8.0f;
    public static float NORMALIZATION;
    public int mode;
    public int startX;
    public int velocity;
    public int finalX;
    public int maxX;
    public int minX;
    public int currentX;
    public long startTime;
    public int duration;
    public float durationReciprocal;
    public float distance;
    public float finalPosition;
    public float currentVelocity;
    public boolean finished = true;
    public final Interpolator interpolator;
    public final float physicalCoeff;
    public final boolean flywheel;

    static {
        float[] positions = new float[101];
        SPLINE_POSITIONS = positions;
        float min = 0.0f;
        int i = 0;
        // Bisection search for each sample of the spline curve.
        while (i <= 100) {
            float alpha = i / 100.0f;
            // max resets to 1 for each sample while min keeps its last value. This is valid
            // because alpha only grows, so the next root lies above it.
            float max = 1.0f;
            while (true) {
                float x = a2_2.j(max, min, 2.0f, min);
                float oneMinusX = 1.0f - x;
                float coef = 3.0f * x * oneMinusX;
                float cube = x * x * x;
                // tx is the curve's time coordinate at parameter x, using the two tension weights.
                // Once it is within 1e-5 of alpha, the matching position coef + cube is stored.
                float tx = ((END_TENSION * x) + (oneMinusX * START_TENSION)) * coef + cube;
                if (Math.abs(tx - alpha) < 1.0E-5d) {
                    SPLINE_POSITIONS[i] = coef + cube;
                    i++;
                    break;
                }
                if (tx > alpha) {
                    max = x;
                    continue;
                }
                min = x;
            }
        }
        SPLINE_POSITIONS[100] = 1.0f;
        // NORMALIZATION must be 1 while viscousFluid(1) is evaluated. Afterwards it scales the
        // curve so an input of 1 returns 1.
        NORMALIZATION = 1.0f;
        NORMALIZATION = 1.0f / viscousFluid(1.0f);
    }

    public FlingScroller(Context context, DecelerateInterpolator interpolator) {
        this.interpolator = interpolator;
        // Deceleration in pixels per second squared: density × 160 dpi × gravity in inches per
        // second squared × scroll friction. For example, density 3 and friction 0.015 give about
        // 2780.
        this.physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f
                * ViewConfiguration.getScrollFriction();
        this.flywheel = true;
    }

    public static float viscousFluid(float f) {
        float scaled = f * INFLEXION;
        // Below scaled 1 the curve is x − (1 − e^−x); above it a helper combines values with 1 −
        // 1/e and 1/e. For example, f = 0.1 gives scaled 0.8 and about 0.249 before normalization.
        float result = scaled < 1.0f ? scaled - (1.0f - ((float) Math.exp(-scaled)))
                : com.google.protobuf.f0_2.i(1.0f, (float) Math.exp(1.0f - scaled), 0.63212055f, 0.36787945f);
        return result * NORMALIZATION;
    }

    public final void startScroll(int startX, int velocityY) {
        int velocityX;
        // A fling started while another is still running keeps its remaining speed if it goes the same way.
        if (flywheel && !finished) {
            float oldVelocity = this.currentVelocity;
            float elapsed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
            float remainingVelocity = oldVelocity - physicalCoeff * elapsed / 2000.0f;
            float deltaX = velocity;
            float deltaY = this.finalX - this.startX;
            float length = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
            float oldVelocityX = deltaX / length * remainingVelocity;
            float oldVelocityY = deltaY / length * remainingVelocity;
            float initialVelocityX = 0;
            if (Math.signum(initialVelocityX) == Math.signum(oldVelocityX)) {
                float initialVelocityY = velocityY;
                if (Math.signum(initialVelocityY) == Math.signum(oldVelocityY)) {
                    velocityX = (int) (initialVelocityX + oldVelocityX);
                    velocityY = (int) (initialVelocityY + oldVelocityY);
                } else {
                    velocityX = 0;
                }
            } else {
                velocityX = 0;
            }
        } else {
            velocityX = 0;
        }
        this.mode = 1;
        this.finished = false;
        float speed = (float) Math.sqrt(velocityY * velocityY + velocityX * velocityX);
        this.currentVelocity = speed;
        double log = Math.log(START_TENSION * speed / 800.0f);
        double rate = DECELERATION_RATE;
        double rateMinusOne = rate - 1.0;
        // With l = ln(0.4 × speed / 800), the duration is e^(l / (rate − 1)) seconds and the
        // distance is 800 × e^(l × rate / (rate − 1)). Speed 2000 gives l = 0, so 1000 ms and 800
        // px. Speed 0 makes l negative infinity, so both come out as 0.
        this.duration = (int) (Math.exp(log / rateMinusOne) * 1000.0);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        // These are the direction cosines of the combined velocity, and each falls back to 1 when
        // the speed is zero.
        float ratioX = speed == 0.0f ? 1.0f : velocityX / speed;
        float ratioY = speed != 0.0f ? velocityY / speed : 1.0f;
        double scale = 800.0f;
        int totalDistance = (int) (Math.exp(rate / rateMinusOne * log) * scale);
        this.maxX = Integer.MAX_VALUE;
        float flingDistance = totalDistance;
        this.velocity = Math.round(ratioX * flingDistance);
        this.velocity = Math.min(this.velocity, 0);
        this.velocity = Math.max(this.velocity, 0);
        // The final position is the start plus the distance along the velocity's direction, capped
        // at maxX and floored at 0. For example, start 100 with velocity 2000 gives 900.
        this.finalX = Math.round(flingDistance * ratioY) + startX;
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, 0);
    }

    /**
     * Starts a timed move that always begins at 0. A duration of 0 makes durationReciprocal
     * infinite, because this is float division, rather than throwing.
     */
    public final void setFinalPosition(int finalX, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.velocity = 0;
        this.finalX = finalX;
        this.distance = 0;
        this.finalPosition = finalX;
        this.durationReciprocal = 1.0f / this.duration;
    }
}
