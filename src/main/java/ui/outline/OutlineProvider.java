/*
 * Supplies the view outline for a ShapeableImageView from its shape. When the view has a shape, a
 * shadow OutlineDrawable is built from it once and then reused. Its bounds are set to the view's
 * destination rectangle rounded to whole pixels, and its outline is copied into the given Outline.
 * Without a shape the outline is left untouched.
 */
package ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.shape.OutlineDrawable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.imageview.ShapeableParts;

public final class OutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    /**
     * This Rect is reused across calls and is overwritten by each round.
     */
    public final Rect bounds = new Rect();

    public OutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline viewOutline) {
        // The view's private shape, shadow drawable and bounds are reached through ShapeableParts.
        if (ShapeableParts.shape(this.view) == null) {
            return;
        }
        if (ShapeableParts.shadow(this.view) == null) {
            // The shadow drawable is created only on the first call that finds it missing, and
            // later calls reuse it.
            ShapeableParts.setShadow(this.view, new OutlineDrawable(ShapeableParts.shape(this.view)));
        }
        RectF bounds = ShapeableParts.destination(this.view);
        // Each edge is rounded to the nearest pixel; for example, RectF(0.4, 0.6, 99.5, 50.2)
        // becomes Rect(0, 1, 100, 50).
        bounds.round(this.bounds);
        ShapeableParts.shadow(this.view).setBounds(this.bounds);
        ShapeableParts.shadow(this.view).getOutline(viewOutline);
    }
}
