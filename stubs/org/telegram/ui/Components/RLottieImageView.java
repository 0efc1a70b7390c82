// Stand-in for the RLottie animation image view (org.telegram.ui.Components.RLottieImageView,
// not a published library): a plain ImageView that shows whatever image it is given; no Lottie
// animation is played. getAnimatedDrawable() is the RLottieDrawable set with setAnimation, or null.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ImageView;

public class RLottieImageView extends ImageView {

    private RLottieDrawable animatedDrawable;

    public RLottieImageView(Context context) {
        super(context);
    }

    public void setAnimation(RLottieDrawable drawable) {
        animatedDrawable = drawable;
        setImageDrawable(drawable);
    }

    public RLottieDrawable getAnimatedDrawable() {
        return animatedDrawable;
    }
}
