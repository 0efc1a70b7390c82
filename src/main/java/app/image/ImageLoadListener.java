/*
 * Glide request callbacks that act on nothing: the failure hook f returns without touching the
 * exception, and the success hook c keeps nothing it is given, though a resource that is not a
 * GifDrawable makes its cast throw.
 */
package app.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

public final class ImageLoadListener implements com.bumptech.glide.request.f {
    @Override
    public final void f(GlideException e, com.bumptech.glide.request.target.Target target) {
    }

    @Override
    public final void c(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource) {
        // Only checks that the loaded resource has the expected type
        com.bumptech.glide.load.resource.gif.GifDrawable loaded = (com.bumptech.glide.load.resource.gif.GifDrawable) resource;
    }
}
