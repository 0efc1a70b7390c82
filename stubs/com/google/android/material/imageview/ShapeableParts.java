// Hands on ShapeableImageView's private shapeAppearanceModel, shadowDrawable and destination
// (reflection), which the app's copy of its outline provider (ui.outline.OutlineProvider) reads
// and fills.
package com.google.android.material.imageview;

import android.graphics.RectF;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.lang.reflect.Field;

/**
 * Reads and writes ShapeableImageView's private fields through reflection, looking each field up
 * again on every call; a missing field or refused access is thrown as IllegalStateException.
 */
public final class ShapeableParts {
    private ShapeableParts() {
    }

    private static Field field(String name) {
        try {
            Field field = ShapeableImageView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(ShapeableImageView view, String name) {
        try {
            return field(name).get(view);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ShapeAppearanceModel shape(ShapeableImageView view) {
        return (ShapeAppearanceModel) get(view, "shapeAppearanceModel");
    }

    public static MaterialShapeDrawable shadow(ShapeableImageView view) {
        return (MaterialShapeDrawable) get(view, "shadowDrawable");
    }

    public static void setShadow(ShapeableImageView view, MaterialShapeDrawable drawable) {
        try {
            field("shadowDrawable").set(view, drawable);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static RectF destination(ShapeableImageView view) {
        return (RectF) get(view, "destination");
    }
}
