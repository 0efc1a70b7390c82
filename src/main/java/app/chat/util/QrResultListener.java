package app.chat.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.channel.QrParseTask;

/**
 * Hears whether a long-pressed image holds a QR code (kind 11, for QrCodeLoadCallback): when it
 * does, the image is kept for the sheet's "scan QR code" entry and that entry is shown.
 */
public final class QrResultListener implements QrParseTask.Listener {
    public final QrCodeLoadCallback target;
    public final Bitmap bitmap;
    public final int kind;

    public QrResultListener(QrCodeLoadCallback target, Bitmap bitmap, int kind) {
        this.target = target;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void onResult(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (target.bitmaps.length > 0) {
            target.bitmaps[0] = bitmap;
        }
        if (target.cell != null) {
            target.cell.setVisibility(View.VISIBLE);
        }
    }
}
