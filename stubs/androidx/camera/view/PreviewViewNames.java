// Stands in for PreviewView's package-private members under the shrunk names the merged camera code
// (androidx.camera.core.impl.j0_2) uses: d the preview transform (as c_2), b the implementation,
// e the use-display-rotation flag, a(transform) applies the transform and redraws, g the active
// stream-state observer; a/e on an observer: its stream state and its pending flow future. Hands on
// to the served PreviewView (this class sits in its package).
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import preview.PreviewImplementation;
import preview.ViewImplementation;

public final class PreviewViewNames {
    private PreviewViewNames() {
    }

    public static c_2 d(PreviewView view) {
        return new c_2();
    }

    public static PreviewImplementation b(PreviewView view) {
        Object implementation = view.mImplementation;
        if (implementation == null) {
            return null;
        }
        return implementation instanceof TextureViewImplementation ? new ViewImplementation(implementation) : new PreviewImplementation(implementation);
    }

    public static void e(PreviewView view, boolean useDisplayRotation) {
        view.mUseDisplayRotation = useDisplayRotation;
    }

    public static void a(PreviewView view, c_2 transform) {
        view.mPreviewTransform.setTransformationInfo(SurfaceRequest.TransformationInfo.of(transform.b, transform.c, transform.e, transform.g, transform.d, false), transform.a, transform.f_2);
        view.redrawPreview();
    }

    public static AtomicReference g(PreviewView view) {
        return view.mActiveStreamStateObserver;
    }

    public static void a(Object observer, PreviewView.StreamState state) {
        ((PreviewStreamStateObserver) observer).updatePreviewStreamState(state);
    }

    public static Future e(Object observer) {
        return ((PreviewStreamStateObserver) observer).mFlowFuture;
    }

    @SuppressWarnings("unchecked")
    public static void e(Object observer, Future future) {
        ((PreviewStreamStateObserver) observer).mFlowFuture = (ListenableFuture<Void>) future;
    }
}
