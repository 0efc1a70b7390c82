package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded image to onBitmapLoaded and the placeholder shown while a
 * load is cleared to onPlaceholder. size is the side in pixels to load at; 0 or less loads the
 * image at its own size.
 */
public abstract class ImageTarget extends CustomTarget<Object> {

    public ImageTarget(int size) {
        super(size > 0 ? size : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                size > 0 ? size : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
    }

    public abstract void onBitmapLoaded(Object resource);

    public abstract void onPlaceholder(Drawable drawable);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        onBitmapLoaded(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        onPlaceholder(placeholder);
    }
}
