// Stands in for CameraX's PreviewTransformation under its shrunk name c_2, as the merged surface
// provider code fills it: a resolution, b crop rect, c rotation degrees, d sensor-to-buffer matrix,
// e target rotation, f_2 front camera, g has camera transform. PreviewViewNames.a applies it to the view.
package androidx.camera.view;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public final class c_2 {
    public Size a;
    public Rect b;
    public int c;
    public Matrix d;
    public int e;
    public boolean f_2;
    public boolean g;
}
