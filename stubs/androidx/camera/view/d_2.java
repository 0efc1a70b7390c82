// Stands in for androidx.camera.view.d_2, the surface provider of a CameraX PreviewView under its
// shrunk name: a = the PreviewView it belongs to, a(request) = onSurfaceRequested, handed on to the
// view's real surface provider. PreviewView.l (ViewNames.kt) gives the one of a view.
package androidx.camera.view;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public final class d_2 implements Preview.SurfaceProvider {
    public final PreviewView a;

    public d_2(PreviewView view) {
        this.a = view;
    }

    public void a(SurfaceRequest request) {
        a.getSurfaceProvider().onSurfaceRequested(request);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        a(request);
    }
}
