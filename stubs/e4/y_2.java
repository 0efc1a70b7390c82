// Stands in for e4.y_2, Glide's MultiModelLoaderFactory under its shrunk name: a = the library's
// factory it is.
package e4;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class y_2 {
    public final MultiModelLoaderFactory a;

    public y_2(MultiModelLoaderFactory a) {
        this.a = a;
    }
}
