/*
 * Draws a horizontal stepped slider for picking a font size. It shows a line with stepCount + 1
 * tick marks and a small A over the first tick. The standard label sits over the second tick, and
 * a large A sits over the point returned by MapUtils.fromEnd(1, …), with a round thumb on the
 * line. The constructor reads colors, sizes and counts from styled attributes and builds the
 * paints. onSizeChanged computes tick positions and puts the thumb on defaultPosition.
 * onTouchEvent lets the thumb follow the finger and snaps it to the nearest tick on release, which
 * sets selectedIndex. onDraw needs onSizeChanged to have filled stepPoints first.
 */
package com.cyrovio.uikit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.task.MapUtils;
import res.StyleableAttrs;
import app.chat.util.UiUtils;
import content.StateUpdateHandler;
import motion.AmountFieldContent;

import com.cyrovio.droid.R;

import java.util.ArrayList;

public class FontSizeView extends View {

    public final int defaultColor = Color.rgb(0x21, 0x21, 0x21);

    public int lineColor = Color.BLACK;
    public int thumbColor = Color.WHITE;
    public int strokeWidth;
    public int horizontalMargin;
    public int defaultPosition = 1;
    /**
     * Number of intervals between ticks; stepPoints holds stepCount + 1 points, so it must be at
     * least 1 for onDraw's get(1).
     */
    public int stepCount = 7;
    public final int defaultStroke;
    public final int defaultMargin;
    public final Paint linePaint;
    public final Paint smallTextPaint;
    public final Paint largeTextPaint;
    public final Paint standardTextPaint;

    public final Paint thumbPaint;
    public final float smallLetterWidth;
    public final float largeLetterWidth;
    public final float standardTextWidth;
    /**
     * Index into stepPoints of the tick the thumb last snapped to; ACTION_CANCEL returns the thumb
     * there.
     */
    public int selectedIndex;
    /**
     * Pixel x of the thumb's center; it is set freely while touching and clamped into
     * [horizontalMargin, viewWidth - horizontalMargin] in onDraw.
     */
    public float thumbX;
    public float centerY;
    public int stepWidth;

    public final ArrayList<Point> stepPoints = new ArrayList<>();

    public int textColor = Color.BLACK;
    /**
     * Text sizes are in sp and converted to pixels only when the paints are built in the
     * constructor, so later changes to these fields do not reach the paints.
     */
    public int smallTextSize = 14;
    public int standardTextSize = 16;
    public int largeTextSize = 28;
    public int viewHeight;
    public int viewWidth;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // textColor is set before the attribute loop, so it serves as the default for the text
        // color attribute.
        this.textColor = StateUpdateHandler.getColor(context, R.color.color_text_primary);
        defaultStroke = UiUtils.dpToPxCeil(2f);
        defaultMargin = UiUtils.dpToPxCeil(35f);
        horizontalMargin = defaultMargin;
        strokeWidth = UiUtils.dpToPxCeil(1f);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.attrs);
        final int count = array.getIndexCount();
        // Attribute indexes into the styleable array
        for (int i = 0; i < count; i++) {
            final int attr = array.getIndex(i);
            if (attr == 4) {
                lineColor = array.getColor(attr, defaultColor);
            } else if (attr == 1) {
                thumbColor = array.getColor(attr, Color.WHITE);
            } else if (attr == 5) {
                strokeWidth = array.getDimensionPixelSize(attr, defaultStroke);
            } else if (attr == 2) {
                horizontalMargin = array.getDimensionPixelSize(attr, defaultMargin);
            } else if (attr == 9) {
                stepCount = array.getInteger(attr, 5);
            } else if (attr == 8) {
                textColor = array.getColor(attr, textColor);
            } else if (attr == 6) {
                smallTextSize = array.getInteger(attr, smallTextSize);
            } else if (attr == 7) {
                standardTextSize = array.getInteger(attr, standardTextSize);
            } else if (attr == 0) {
                largeTextSize = array.getInteger(attr, largeTextSize);
            } else if (attr == 3) {
                defaultPosition = array.getInteger(attr, defaultPosition);
            }
        }
        array.recycle();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(strokeWidth);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setColor(textColor);
        smallTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        smallTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, smallTextSize, UiUtils.displayMetrics));
        smallLetterWidth = smallTextPaint.measureText("A");

        largeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeTextPaint.setColor(textColor);
        largeTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        largeTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, largeTextSize, UiUtils.displayMetrics));
        largeLetterWidth = largeTextPaint.measureText("A");

        standardTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        standardTextPaint.setColor(textColor);
        standardTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        standardTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, standardTextSize, UiUtils.displayMetrics));
        // Measured from R.string.font_size_default and used in onDraw to center the standard label
        // over its tick.
        standardTextWidth = standardTextPaint.measureText(context.getString(R.string.font_size_default));

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        thumbPaint.setShadowLayer(2, 0, 0, Color.rgb(0x21, 0x21, 0x21));
    }


    /**
     * Only stores the index and redraws; onDraw never reads defaultPosition, so the thumb moves to
     * it only at the next onSizeChanged.
     */
    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
        invalidate();
    }

    public void setChangeCallbackListener(AmountFieldContent mListener) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final ArrayList<Point> mStepPointList = stepPoints;
        // Labels sit 50 px above the center line and are centered on their tick by subtracting
        // half their measured width.
        canvas.drawText("A", mStepPointList.get(0).x - smallLetterWidth / 2, viewHeight / 2 - 50, smallTextPaint);
        canvas.drawText(getContext().getString(R.string.standard), mStepPointList.get(1).x - standardTextWidth / 2, viewHeight / 2 - 50, standardTextPaint);
        canvas.drawText("A", MapUtils.fromEnd(1, mStepPointList).x - largeLetterWidth / 2, viewHeight / 2 - 50, largeTextPaint);
        canvas.drawLine(mStepPointList.get(0).x, viewHeight / 2, MapUtils.fromEnd(1, mStepPointList).x, viewHeight / 2, linePaint);

        // draw step flag
        for (Point stepPoint : mStepPointList) {
            // Each tick is 40 px tall, running from 20 above to 20 below the center line, and is
            // shifted 1 px right, like the thumb.
            canvas.drawLine(stepPoint.x + 1, viewHeight / 2 - 20, stepPoint.x + 1, viewHeight / 2 + 20, linePaint);
        }
        // Clamping keeps a drag past either end from drawing the thumb off the track, and the
        // clamped value is written back to thumbX.
        if (thumbX < horizontalMargin) {
            thumbX = horizontalMargin;
        }

        if (thumbX > viewWidth - horizontalMargin) {
            thumbX = viewWidth - horizontalMargin;
        }
        // The thumb's radius is horizontalMargin, the same margin that offsets the first tick from
        // the left edge.
        canvas.drawCircle(thumbX + 1, centerY, horizontalMargin, thumbPaint);

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
        this.viewWidth = w;
        centerY = h / 2;
        // Integer division drops the remainder. With viewWidth 775 and horizontalMargin 35,
        // stepWidth is (775 - 70) / 7 = 100 and the ticks sit at 35, 135, …, 735, leaving 5 px
        // unused before the right margin.
        stepWidth = (viewWidth - 2 * horizontalMargin) / stepCount;
        stepPoints.clear();
        for (int i = 0; i <= stepCount; i++) {
            stepPoints.add(new Point(horizontalMargin + i * stepWidth, viewHeight / 2));
        }

        // defaultPosition must lie between 0 and stepCount, or get throws
        // IndexOutOfBoundsException; both the thumb and selectedIndex reset to it on every size
        // change.
        Point point = stepPoints.get(defaultPosition);
        selectedIndex = defaultPosition;
        thumbX = point.x;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Point point;
        float x = event.getX();
        // The thumb follows the raw x on every event; cancel then returns it to the selected stop.
        thumbX = x;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Snap the thumb to the nearest step
                point = null;
                float nearest = Float.MAX_VALUE;
                // Example with ticks at 35, 135 and 235: a release at x = 190 is 55 from 135 and
                // 45 from 235, so index 2 wins. On an exact tie the strict < keeps the left tick.
                for (int i = 0; i < stepPoints.size(); i++) {
                    Point stepPoint = stepPoints.get(i);
                    // Keep the stop closest to the raw x.
                    float distance = Math.abs(stepPoint.x - x);
                    if (distance < nearest) {
                        nearest = distance;
                        selectedIndex = i;
                        point = stepPoint;
                    }
                }

                // point stays null only when stepPoints is empty, that is before onSizeChanged;
                // then thumbX keeps the raw x.
                if (point != null) {
                    thumbX = stepPoints.get(selectedIndex).x;
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                thumbX = stepPoints.get(selectedIndex).x;
                invalidate();
                // Leaves the switch, and the method still returns true.
                break;
            }
            default: {
                return true;
            }
        }

        return true;
    }
}
