// Stands in for e4.h_2, Glide's GlideUrl (an image URL with its request headers, its own cache key)
// under its shrunk name, handing on to the library's class; of(model) takes a library GlideUrl that
// Glide hands a loader as this name.
package e4;

import com.bumptech.glide.load.model.GlideUrl;

public class h_2 extends GlideUrl {
    public h_2(GlideUrl url) {
        super(url.toStringUrl(), url::getHeaders);
    }

    static Object of(Object model) {
        return model instanceof GlideUrl && !(model instanceof h_2) ? new h_2((GlideUrl) model) : model;
    }
}
