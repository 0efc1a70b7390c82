package com.cyrovio.uikit.view.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The round "hold to talk" button of the voice recording panel. Pressing it starts a recording,
 * releasing it sends it, and sliding the finger up out of the button before releasing cancels it.
 */
public class RecordAudioView extends View {

    /** What the panel does at each step of a press. */
    public interface IRecordAudioListener {
        /** The finger went down; returns false when the recording could not start. */
        boolean onRecordStart();

        /** The finger was lifted inside the button: the recording is finished and sent. */
        void onRecordStop();

        /** The finger was lifted above the button: the recording is dropped. */
        void onRecordCancel();

        /** The finger moved above the button (releasing now would cancel). */
        void onSlideTop();

        /** The finger is back on the button (releasing now would send). */
        void onFingerPress();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IRecordAudioListener listener;
    private boolean recording;
    private boolean aboveButton;

    public RecordAudioView(Context context) {
        this(context, null);
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4A90E2);
        setClickable(true);
    }

    public void setRecordAudioListener(IRecordAudioListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                aboveButton = false;
                recording = listener.onRecordStart();
                setPressed(recording);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Above the top edge of the button counts as "slide up to cancel".
                    boolean above = event.getY() < 0;
                    if (above != aboveButton) {
                        aboveButton = above;
                        if (above) {
                            listener.onSlideTop();
                        } else {
                            listener.onFingerPress();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    setPressed(false);
                    if (aboveButton || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        listener.onRecordCancel();
                    } else {
                        listener.onRecordStop();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The button grows a little darker while held.
        paint.setAlpha(isPressed() ? 255 : 200);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
