// Stands in for e4.s, Glide's ModelLoader under its shrunk name as the app's loaders
// (app.image.ModelLoaderImpl, f4.a_2) implement it: a = handles(model), b = buildLoadData(model,
// width, height, options). Glide calls the library's names, handed on here; a Glide URL model is
// handed on as e4.h_2, the options as a4.h_2.
package e4;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

public interface s extends ModelLoader<Object, Object> {
    boolean a(Object model);

    r_2 b(Object model, int width, int height, a4.h_2 options);

    @Override
    default boolean handles(Object model) {
        return a(h_2.of(model));
    }

    @Override
    default ModelLoader.LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return b(h_2.of(model), width, height, new a4.h_2(options));
    }
}
