// Stands in for the result adapter of MediaBrowserServiceCompat's API 21 implementation (its
// Result constructor and onResultSent are package-private, so this sits in androidx.media): the
// compat service's children are handed on to the framework service's result.
package androidx.media;

import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.List;

public final class ResultHandOn {
    private ResultHandOn() {
    }

    public static MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> of(
            String parentId, final MediaBrowserService.Result<List<MediaBrowser.MediaItem>> target) {
        return new MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>(parentId) {
            @Override
            void onResultSent(List<MediaBrowserCompat.MediaItem> items) {
                if (items == null) {
                    target.sendResult(null);
                    return;
                }
                List<MediaBrowser.MediaItem> out = new ArrayList<>(items.size());
                for (MediaBrowserCompat.MediaItem item : items) {
                    out.add(new MediaBrowser.MediaItem(
                            (MediaDescription) item.getDescription().getMediaDescription(), item.getFlags()));
                }
                target.sendResult(out);
            }

            @Override
            public void detach() {
                target.detach();
            }
        };
    }
}
