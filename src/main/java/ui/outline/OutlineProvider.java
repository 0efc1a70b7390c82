package ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.shape.OutlineDrawable;

import com.google.android.material.imageview.ShapeableImageView;

public final class OutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect bounds = new Rect();

    public OutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline viewOutline) {
        if (this.view.i == null) {
            return;
        }
        if (this.view.h == null) {
            this.view.h = new OutlineDrawable(this.view.i);
        }
        RectF bounds = this.view.b;
        bounds.round(this.bounds);
        this.view.h.setBounds(this.bounds);
        this.view.h.getOutline(viewOutline);
    }
}
