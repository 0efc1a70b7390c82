// Stands in for androidx.mediarouter.app.m0_2, MediaRouteDynamicControllerDialog under its shrunk
// name, with what its handler (session.s, kind 3) uses: w = the route whose volume the user is
// dragging, m() = update the routes view, n() = update the views held back while w was set (the
// served dialog's package-private updateRoutesView / updateViewsIfNeeded).
package androidx.mediarouter.app;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

public class m0_2 extends MediaRouteDynamicControllerDialog {
    public MediaRouter.RouteInfo w;

    public m0_2(Context context) {
        super(context);
    }

    public void m() {
        updateRoutesView();
    }

    public void n() {
        mRouteForVolumeUpdatingByUser = w;
        updateViewsIfNeeded();
    }
}
