// Stands in for com.bumptech.glide.c_2, where the shrinker merged library helpers: icons (s, m, l) and
// the image-matrix step of a transition (g).
package com.bumptech.glide;

import android.graphics.Matrix;
import android.os.Build;
import android.widget.ImageView;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.RadioButtonUncheckedKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class c_2 {
    private c_2() {
    }

    /** The empty (unchecked) circle. */
    public static ImageVector s() {
        return RadioButtonUncheckedKt.getRadioButtonUnchecked(Icons.Filled.INSTANCE);
    }

    /** The copy icon. */
    public static ImageVector m() {
        return ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE);
    }

    /** The delete icon. */
    public static ImageVector l() {
        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }

    /** Shows the image through {@code matrix}, as an image transform animation step does. */
    public static void g(ImageView view, Matrix matrix) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.animateTransform(matrix);
        } else if (matrix == null) {
            view.setImageMatrix(null);
            view.invalidate();
        } else {
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setImageMatrix(matrix);
            view.invalidate();
        }
    }
}
