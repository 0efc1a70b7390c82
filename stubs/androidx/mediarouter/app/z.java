// Stands in for androidx.mediarouter.app.z, MediaRouteDynamicChooserDialog under its shrunk name,
// with the route list its handler (session.s, kind 2) refreshes: p = time of the last refresh, j =
// the routes, k.a() = rebuild the list's items from j (handed on to the served dialog's
// updateRoutes).
package androidx.mediarouter.app;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;

public class z extends MediaRouteDynamicChooserDialog {
    public long p;
    public final ArrayList<MediaRouter.RouteInfo> j = new ArrayList<>();
    public final Items k = new Items();

    public z(Context context) {
        super(context);
    }

    /** The list's items. */
    public final class Items {
        public void a() {
            updateRoutes(new ArrayList<>(j));
        }
    }
}
