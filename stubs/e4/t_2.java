// Stands in for e4.t_2, Glide's ModelLoaderFactory under its shrunk name as app.image.LoaderFactory
// implements it: a = build(multiFactory) (the multi factory as e4.y_2); teardown does nothing, as
// the factories the app registers hold nothing to release.
package e4;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface t_2 extends ModelLoaderFactory<Object, Object> {
    s a(y_2 multiFactory);

    @Override
    default ModelLoader<Object, Object> build(MultiModelLoaderFactory multiFactory) {
        return a(new y_2(multiFactory));
    }

    @Override
    default void teardown() {
    }
}
