// Stands in for f4.a_2, Glide's HttpGlideUrlLoader (a Glide URL loaded over HttpURLConnection)
// under its shrunk name, as the app's loader factory (app.image.LoaderFactory kind 2) builds it
// with the URL model cache of e4.q_2; it hands each call on to the library's loader.
package f4;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

import e4.q_2;
import e4.r_2;
import e4.s;

public final class a_2 implements s {
    private final HttpGlideUrlLoader loader;

    public a_2(q_2 modelCache) {
        this.loader = new HttpGlideUrlLoader(modelCache.a);
    }

    @Override
    public boolean a(Object model) {
        return loader.handles((GlideUrl) model);
    }

    @Override
    public r_2 b(Object model, int width, int height, a4.h_2 options) {
        ModelLoader.LoadData<InputStream> data = loader.buildLoadData((GlideUrl) model, width, height, options.a);
        return new r_2(data.sourceKey, data.fetcher);
    }
}
