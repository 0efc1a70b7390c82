// Stands in for androidx.mediarouter.app.e_2, MediaRouteChooserDialog under its shrunk name, with
// the route list its handler (session.s, kind 1) refreshes: n = time of the last refresh, j = the
// routes shown, k = their list adapter (the served dialog keeps these private).
package androidx.mediarouter.app;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;

public class e_2 extends MediaRouteChooserDialog {
    public long n;
    public final ArrayList<MediaRouter.RouteInfo> j = new ArrayList<>();
    public final ArrayAdapter<MediaRouter.RouteInfo> k;

    public e_2(Context context) {
        super(context);
        this.k = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, j);
    }
}
