// Stand-in for k4.h_2, Glide's GifOptions (com.bumptech.glide.load.resource.gif):
// b = DISABLE_ANIMATION (show a GIF's first frame only).
package k4;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

public final class h_2 {
    public static final Option<Boolean> b = GifOptions.DISABLE_ANIMATION;

    private h_2() {
    }
}
