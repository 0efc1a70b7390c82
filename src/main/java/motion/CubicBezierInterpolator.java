package motion;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Bézier interpolation.
 *
 * Interpolation like CSS "cubic-bezier()", with the second control point's y fixed at 1.
 */
public final class CubicBezierInterpolator implements Interpolator {

    /** Defines the first point of the bezier curve. */
    public final PointF startControl;
    /** Defines the second point of the bezier curve. */
    public final PointF endControl;
    /** Bezier coefficient A */
    public final PointF coefA;
    /** Bezier coefficient B */
    public final PointF coefB;
    /** Bezier coefficient C */
    public final PointF coefC;

    /**
     * Constructor; the y of the second control point is fixed at 1.
     */
    public CubicBezierInterpolator(double x1, double y1, double x2) {
        // Only the first control point and the second x are passed, e.g. CSS ease-in
        // cubic-bezier(0.42, 0, 1, 1) becomes (0.42, 0, 1.0).
        this(new PointF((float) x1, (float) y1),
                new PointF((float) x2, (float) 1.0d));
    }

    /**
     * Constructor by providing control points.
     *
     * @param startControl
     * The first control point for the bezier curve, its x must be within the range [0, 1].
     * @param endControl
     * The second control point for the bezier curve, its x must be within the range [0, 1].
     */
    private CubicBezierInterpolator(PointF startControl, PointF endControl) {
        this.coefA = new PointF();
        this.coefB = new PointF();
        this.coefC = new PointF();
        // Start and end points are fixed to (0, 0) and (1, 1) so we don't need them.

        float value = startControl.x;
        // Both x values must stay in [0, 1] so x(t) rises steadily and Newton's method has one
        // root; y values are unchecked, and DECELERATING uses y1 = 1.
        if (value < 0 || value > 1.0d)
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        value = endControl.x;
        if (value < 0 || value > 1.0d)
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");

        this.startControl = startControl;
        this.endControl = endControl;
    }

    @Override
    public final float getInterpolation(float x) {
        // X component of start point is fixed at 0.
        this.coefC.x = 3.0f * this.startControl.x;
        // Coefficients are rewritten into the fields on every call. For EASE_OUT, cx = 0, bx =
        // 1.74 and ax = -0.74.
        this.coefB.x = 3.0f * (this.endControl.x - this.startControl.x) - coefC.x;
        this.coefA.x = 1.0f - coefC.x - coefB.x;
        // Newton-Raphson's method
        x = getTforX(x);
        // Y component of start point is fixed at 0.
        this.coefC.y = 3.0f * this.startControl.y;
        // With y2 = 1 and y1 = 0, cy = 0, by = 3 and ay = -2.
        this.coefB.y = 3.0f * (this.endControl.y - this.startControl.y) - coefC.y;
        this.coefA.y = 1.0f - coefC.y - coefB.y;
        // Horner form of a*t^3 + b*t^2 + c*t, using the t solved for the input x.
        return (float) (((this.coefA.y * x + this.coefB.y) * x + this.coefC.y) * x);
    }

    /**
     * Finds the value of t corresponding to the value of x, ie. solves Bezier(t)-x=0
     * @param x The value of x.
     *
     * @return The value of t corresponding to x.
     */
    private float getTforX(float x) {
        // Newton-Raphson's Method
        float t= x;
        // The initial guess is t = x, which is exact for a linear curve.
        float dBzdT;
        float error;

        // At most 13 steps; if the error never drops below 0.001, the last t is returned as is.
        for (int i = 1; i < 14; i++) {
            // Bezier function minus x to solve bezier(t) - x = 0
            error = ((coefA.x * t + coefB.x) * t + coefC.x) * t - x;
            // Check error value
            if (Math.abs(error) < 0.001d) {
                break;
            }

            // Improve t solution to solve error(t) = 0. New t is t - error(t)/dError/dt.
            // dError/dt = 3*a*t^2 + 2*b*t + c which is the Bezier curve derivative.
            dBzdT = (coefA.x * 3.0f * t + coefB.x * 2.0f) * t + coefC.x;
            t -= error / dBzdT;
        }
        return t;
    }


    /**
     * The value of `ease` property in CSS.
     * It is equivalent to `cubic-bezier(0.25, 0.1, 0.25, 1.0)`.
     * 标准
     */
    public static final CubicBezierInterpolator EASE = new CubicBezierInterpolator(0.25d, 0.1d, 0.25d);

    /**
     * The value of `ease-out` property in CSS.
     * It is equivalent to `cubic-bezier(0.0, 0.0, 0.58, 1.0)`.
     * 缓出
     */
    public static final CubicBezierInterpolator EASE_OUT = new CubicBezierInterpolator(0d, 0d, 0.58d);
    /**
     * Same curve as CSS ease-in-out, cubic-bezier(0.42, 0, 0.58, 1).
     */
    public static final CubicBezierInterpolator EASE_IN_OUT = new CubicBezierInterpolator(0.42d, 0d, 0.58d);
    /**
     * The value of `ease-in` property in CSS.
     * It is equivalent to `cubic-bezier(0.42, 0, 1.0, 1.0)`.
     * 缓动
     */
    public static final CubicBezierInterpolator EASE_IN = new CubicBezierInterpolator(0.42d, 0d, 1.d);

    /**
     * y1 = 1 gives a steep start that flattens toward the end.
     */
    public static final CubicBezierInterpolator DECELERATING = new CubicBezierInterpolator(.23d, 1.d, .32d);
}
