// Stand-in for ENViews' download button view (moe.codeest.enviews, not served here), written from
// the callers: a plain View that draws a ring with a download arrow, and in state 1 a progress arc.
// a is the state (0 ready, 1 in progress), m the progress fraction 0..1 that callers animate;
// a(view) moves the view into its current state from the start.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public int a;
    public float m;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public static void a(ENDownloadView view) {
        view.m = 0f;
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        float radius = Math.min(w, h) / 2f * 0.8f;
        if (radius <= 0f) return;
        float cx = w / 2f, cy = h / 2f;
        paint.setStrokeWidth(Math.max(2f, radius / 10f));
        paint.setAlpha(90);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setAlpha(255);
        if (a == 1) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(oval, -90f, 360f * m, false, paint);
        } else {
            float arm = radius / 2f;
            canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
            canvas.drawLine(cx - arm / 1.5f, cy + arm / 3f, cx, cy + arm, paint);
            canvas.drawLine(cx + arm / 1.5f, cy + arm / 3f, cx, cy + arm, paint);
        }
    }
}
