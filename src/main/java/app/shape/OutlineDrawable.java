package app.shape;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The drawable whose outline a shaped image view casts its shadow with: the view's shape, drawn plain. */
public class OutlineDrawable extends MaterialShapeDrawable {
    public OutlineDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
