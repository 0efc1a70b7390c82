// Stands in for the answered requests of MediaBrowserServiceCompat's service binder: one media item
// by id, or a search with its extras; the answer goes to the client's ResultReceiver
// (androidx.media.BrowserServiceParts).
package browser;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

import androidx.media.BrowserServiceParts;

public final class ResultTask implements Runnable {
    private final Object binder;
    private final Object callbacks;
    private final String key;
    private final Bundle extras;
    private final ResultReceiver receiver;
    private final boolean search;

    /** The media item mediaId. */
    public ResultTask(Object binder, Object callbacks, String mediaId, ResultReceiver receiver) {
        this(binder, callbacks, mediaId, null, receiver, false);
    }

    /** The items that match query. */
    public ResultTask(Object binder, Object callbacks, String query, Bundle extras, ResultReceiver receiver) {
        this(binder, callbacks, query, extras, receiver, true);
    }

    private ResultTask(Object binder, Object callbacks, String key, Bundle extras, ResultReceiver receiver,
            boolean search) {
        this.binder = binder;
        this.callbacks = callbacks;
        this.key = key;
        this.extras = extras;
        this.receiver = receiver;
        this.search = search;
    }

    @Override
    public void run() {
        if (search) {
            BrowserServiceParts.search(binder, callbacks, key, extras, receiver);
        } else {
            BrowserServiceParts.getMediaItem(binder, callbacks, key, receiver);
        }
    }
}
