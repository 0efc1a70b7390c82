// Stands in for a.a_2, where the shrinker merged library helpers: MediaType.get (l), painterResource
// called with an explicit composer (A), the check icon (m) and a failed precondition (I).
package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.PainterResources_androidKt;
import okhttp3.MediaType;

public final class a_2 {
    private a_2() {
    }

    /** Parses a media type such as "multipart/form-data"; throws IllegalArgumentException if malformed. */
    public static MediaType l(String text) {
        return MediaType.get(text);
    }

    /** painterResource(id). */
    public static Painter A(Composer composer, int id) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** The check mark icon. */
    public static ImageVector m() {
        return CheckKt.getCheck(Icons.Filled.INSTANCE);
    }

    /** Reports a failed precondition. */
    public static void I(String message) {
        throw new IllegalStateException(message);
    }
}
