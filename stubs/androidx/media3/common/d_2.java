// Stands in for androidx.media3.common.d_2, the body of media3's DebugViewProvider.NONE under its
// shrunk name: a(width, height) = DebugViewProvider.NONE.getDebugPreviewSurfaceView (no view).
package androidx.media3.common;

import android.view.SurfaceView;

public final class d_2 {
    private d_2() {
    }

    public static SurfaceView a(int width, int height) {
        return DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height);
    }
}
