package androidx.camera.core.impl.utils.executor;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.QrCodeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.lottery.dto.LiveRoomDto;
import app.room.RoomInfo;
import com.cyrovio.live.viewmodel.LiveRoomDisplayKt;
import wallet.WalletModel;

/**
 * Where the shrinker merged the app's shared wallet model (x), the live room's display form (b(room)), a cache for the computer icon (b)
 * and the QR code icon (D).
 */
public final class j_2 {
    /** Built on first use by the chat menu, then reused. */
    public static ImageVector b;

    private j_2() {
    }

    /** A fetched live room as the room screen shows it. */
    public static RoomInfo b(LiveRoomDto room) {
        return LiveRoomDisplayKt.toDisplay(room);
    }

    /** The shared wallet model. */
    public static WalletModel x() {
        return WalletModel.Companion.getInstance();
    }

    /** The QR code icon. */
    public static ImageVector D() {
        return QrCodeKt.getQrCode(Icons.Filled.INSTANCE);
    }
}
