// Stands in for media.ServiceClient, a client record of MediaRouteProviderService (private in the
// served library): the client's messenger and the route controllers it created; dispose() releases
// them and stops watching the client's process.
package media;

import android.os.IBinder;
import android.os.Messenger;

import androidx.mediarouter.media.MediaRouteProvider;

import java.util.HashMap;

public class ServiceClient implements IBinder.DeathRecipient {
    public final Messenger messenger;
    public final HashMap<Integer, MediaRouteProvider.RouteController> controllers = new HashMap<>();
    private final Runnable onDeath;

    public ServiceClient(Messenger messenger, Runnable onDeath) {
        this.messenger = messenger;
        this.onDeath = onDeath;
    }

    public boolean register() {
        try {
            messenger.getBinder().linkToDeath(this, 0);
            return true;
        } catch (android.os.RemoteException e) {
            binderDied();
            return false;
        }
    }

    public void dispose() {
        for (MediaRouteProvider.RouteController controller : controllers.values()) {
            controller.onRelease();
        }
        controllers.clear();
        messenger.getBinder().unlinkToDeath(this, 0);
    }

    @Override
    public void binderDied() {
        onDeath.run();
    }

    @Override
    public String toString() {
        return "Client connection " + messenger.getBinder();
    }
}
