// Stand-in for ENViews' play/pause button view (moe.codeest.enviews, not served here), written
// from the callers: a plain View that draws a ring with a play triangle fading into two pause bars
// as k (the fraction 0..1 callers animate) goes from 0 to 1.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public float k;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        float radius = Math.min(w, h) / 2f * 0.8f;
        if (radius <= 0f) return;
        float cx = w / 2f, cy = h / 2f;
        float fraction = Math.max(0f, Math.min(1f, k));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, radius / 10f));
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        float side = radius / 2f;
        paint.setAlpha((int) (255 * (1f - fraction)));
        triangle.reset();
        triangle.moveTo(cx - side / 2f, cy - side);
        triangle.lineTo(cx + side, cy);
        triangle.lineTo(cx - side / 2f, cy + side);
        triangle.close();
        canvas.drawPath(triangle, paint);

        paint.setAlpha((int) (255 * fraction));
        float bar = side / 2.5f;
        canvas.drawRect(cx - side / 2f - bar / 2f, cy - side, cx - side / 2f + bar / 2f, cy + side, paint);
        canvas.drawRect(cx + side / 2f - bar / 2f, cy - side, cx + side / 2f + bar / 2f, cy + side, paint);
    }
}
