// Stands in for DefaultTrackSelector.TrackInfo.Factory, which Kotlin outside the selector can't
// name (it sits in the protected TrackInfo): the same one-method shape, for the switch class
// androidx.camera.core.s (kinds 14 and the text-track kind).
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;
import java.util.List;

public interface TrackInfoFactory<T> {
    List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
}
