package iconcache;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Compose icons built once on first use and kept for later compositions (GroupMenuContent's
 * SwapHoriz icon).
 */
public final class ChatBubbleIconHolder {
    /** The Filled.SwapHoriz icon, null until first built. */
    public static ImageVector swapHoriz;

    private ChatBubbleIconHolder() {
    }
}
