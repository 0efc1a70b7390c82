// Stands in for media.ControlResultCallback, MediaRouter.ControlRequestCallback under another name:
// the answer to a route control request (onResult, onError).
package media;

import androidx.mediarouter.media.MediaRouter;

public abstract class ControlResultCallback extends MediaRouter.ControlRequestCallback {
}
