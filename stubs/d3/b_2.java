// Stands in for d3.b_2, MediaBrowserServiceCompat's framework service of its API 21 implementation:
// a MediaBrowserService whose root and children come from the compat service it is built for.
package d3;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.ResultHandOn;

import java.util.List;

public class b_2 extends MediaBrowserService {
    private final Object impl;
    private final MediaBrowserServiceCompat compat;

    public b_2(Object impl, MediaBrowserServiceCompat compat) {
        this.impl = impl;
        this.compat = compat;
        attachBaseContext(compat);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        MediaBrowserServiceCompat.BrowserRoot root = compat.onGetRoot(
                clientPackageName, clientUid, rootHints == null ? null : new Bundle(rootHints));
        return root == null ? null : new BrowserRoot(root.getRootId(), root.getExtras());
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        compat.onLoadChildren(parentId, ResultHandOn.of(parentId, result));
    }
}
