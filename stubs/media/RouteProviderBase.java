// Stands in for media.RouteProviderBase, MediaRouteProvider under a shrunk name, with the state its
// handler (session.s, kind 9) hands out: a changed discovery request (deliverDiscoveryRequest ->
// onDiscoveryRequestChanged) and a changed descriptor (to callback). The served provider keeps
// these private, so the stand-in keeps them here.
package media;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;

public abstract class RouteProviderBase extends MediaRouteProvider {
    public boolean pendingDiscoveryRequestChange;
    public boolean pendingDescriptorChange;
    public MediaRouteDiscoveryRequest discoveryRequest;
    public MediaRouteProviderDescriptor descriptor;
    public MediaRouteProvider.Callback callback;

    protected RouteProviderBase(Context context) {
        super(context);
    }

    public void deliverDiscoveryRequest(MediaRouteDiscoveryRequest request) {
        onDiscoveryRequestChanged(request);
    }
}
