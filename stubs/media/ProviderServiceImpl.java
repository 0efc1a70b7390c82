// Stands in for media.ProviderServiceImpl, MediaRouteProviderService's implementation (private in
// the served library): its clients, found by messenger. of(service) = the one of a service; DEBUG =
// the service's debug logging switch.
package media;

import android.os.Messenger;
import android.util.Log;

import androidx.mediarouter.media.MediaRouteProviderService;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class ProviderServiceImpl {
    public static final boolean DEBUG = Log.isLoggable("MediaRouteProviderSrv", Log.DEBUG);
    private static final Map<MediaRouteProviderService, ProviderServiceImpl> IMPLS = new WeakHashMap<>();

    public final ArrayList<ServiceClient> clients = new ArrayList<>();

    public static synchronized ProviderServiceImpl of(MediaRouteProviderService service) {
        ProviderServiceImpl impl = IMPLS.get(service);
        if (impl == null) {
            impl = new ProviderServiceImpl();
            IMPLS.put(service, impl);
        }
        return impl;
    }

    public int findClient(Messenger messenger) {
        for (int i = 0; i < clients.size(); i++) {
            if (clients.get(i).messenger.getBinder() == messenger.getBinder()) {
                return i;
            }
        }
        return -1;
    }
}
