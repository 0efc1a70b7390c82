package com.cyrovio.uikit.view.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The sound wave of the voice recording panel: the countdown text in the middle with a row of
 * vertical lines on each side whose heights follow the latest volume samples. While not recording
 * the lines stand at their default heights.
 */
public class LineWaveVoiceView extends View {
    /** Heights (in px) of the lines at rest, also the number of lines on each side. */
    public final int[] defaultHeights = new int[]{2, 3, 4, 3, 2, 3, 4, 3, 2, 3};
    /** Current heights (in px), newest first. */
    public final LinkedList<Integer> waveHeights = new LinkedList<>();
    /** Volume samples (0..100) received since the recording started. */
    public final ArrayList<Integer> amplitudes = new ArrayList<>();
    public boolean recording;
    public String timeText = " 倒计时 1:00 ";

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0xFF4A90E2);
        textPaint.setColor(0xFF4A90E2);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int height : defaultHeights) {
            waveHeights.add(height);
        }
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Adds one volume sample (0..100): the newest line takes its height and the oldest drops off.
     * Safe to call from any thread.
     */
    public synchronized void addAmplitude(int volume) {
        int level = Math.max(0, Math.min(100, volume));
        recording = true;
        amplitudes.add(level);
        // A silent sample keeps the line at its rest height; 100 fills the view's height.
        int height = Math.max(2, (int) (level / 100f * (getHeight() / density)));
        waveHeights.addFirst(height);
        while (waveHeights.size() > defaultHeights.length) {
            waveHeights.removeLast();
        }
        postInvalidate();
    }

    /** Shows the time left, e.g. " 倒计时 0:45 ". */
    public synchronized void setTimeLeft(int seconds) {
        timeText = String.format(" 倒计时 %d:%02d ", seconds / 60, seconds % 60);
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textWidth = textPaint.measureText(timeText);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(timeText, centerX, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
        float gap = 6 * density;
        int i = 0;
        // The newest sample sits next to the text on both sides and the wave runs outward.
        for (Integer h : waveHeights) {
            float half = h * density / 2f;
            float offset = textWidth / 2f + gap * (i + 1);
            canvas.drawLine(centerX - offset, centerY - half, centerX - offset, centerY + half, linePaint);
            canvas.drawLine(centerX + offset, centerY - half, centerX + offset, centerY + half, linePaint);
            i++;
        }
    }
}
