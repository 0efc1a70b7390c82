// Stand-in for the RLottie animation image view (org.telegram.ui.Components.RLottieImageView,
// not a published library): a plain ImageView that shows whatever image it is given; no Lottie
// animation is played.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ImageView;

public class RLottieImageView extends ImageView {

    public RLottieImageView(Context context) {
        super(context);
    }
}
