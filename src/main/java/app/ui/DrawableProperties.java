package app.ui;

import android.graphics.drawable.Drawable;
import android.util.Property;

/** Animatable properties of drawables: alpha (0..255) fades a sheet's scrim, as AnimatedIntProperty does. */
public final class DrawableProperties {
    public static final Property<Drawable, Integer> alpha = AnimatedIntProperty.PROPERTY;

    private DrawableProperties() {
    }
}
