// Stand-in for the RLottie animation drawable (org.telegram.ui.Components.RLottieDrawable, not a
// published library), written from its callers: B = whether it is running; start() sets it. No
// Lottie frames are rendered: it draws nothing.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class RLottieDrawable extends Drawable implements Animatable {
    public boolean B;

    @Override
    public void start() {
        B = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        B = false;
    }

    @Override
    public boolean isRunning() {
        return B;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
