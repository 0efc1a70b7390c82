package app.ui;

import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * The alpha (0..255) of a drawable as an animatable property; PROPERTY fades a sheet's scrim.
 */
public final class AnimatedIntProperty extends Property<Drawable, Integer> {
    public static final AnimatedIntProperty PROPERTY = new AnimatedIntProperty();

    private AnimatedIntProperty() {
        super(Integer.class, "alpha");
    }

    @Override
    public Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public void set(Drawable drawable, Integer alpha) {
        drawable.setAlpha(alpha);
    }
}
