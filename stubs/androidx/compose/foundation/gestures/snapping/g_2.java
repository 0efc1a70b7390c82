// Stands in for androidx.compose.foundation.gestures.snapping.g_2, Compose's SnapPosition under its shrunk
// name: G = position(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex, itemCount).
package androidx.compose.foundation.gestures.snapping;

public interface g_2 extends SnapPosition {
    default float G(int layoutSize, int itemSize, int beforeContentPadding, int afterContentPadding, int itemIndex, int itemCount) {
        return position(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex, itemCount);
    }
}
