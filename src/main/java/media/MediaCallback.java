package media;

import java.util.Collection;

/** Told which media were picked: where from, for what, and the items. */
public interface MediaCallback {
    void onMediaSelected(MediaSource source, MediaTarget target, Collection collection);
}
