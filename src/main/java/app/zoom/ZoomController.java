package app.zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Pinch zoom of an image view: matrix is the image matrix being built, maxScale the largest zoom,
 * applyMatrix() shows it.
 */
public final class ZoomController {
    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public float maxScale = 4.0f;
    private final float[] values = new float[9];

    public ZoomController(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The current zoom (the matrix's x scale). */
    public float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        imageView.setImageMatrix(matrix);
    }
}
