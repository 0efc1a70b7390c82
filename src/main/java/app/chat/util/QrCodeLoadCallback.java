/*
 * Image target that, once a bitmap arrives, starts a QR parse on it. The context is cast to
 * AppCompatActivity, so it must be one or the cast fails.
 */
package app.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.channel.QrParseTask;
import app.image.ImageTarget;
import app.sort.ConstantsHolder;
import com.cyrovio.base.ui.components.BottomSheet$BottomSheetCell;

public final class QrCodeLoadCallback extends ImageTarget {
    public final Bitmap[] bitmaps;
    public final BottomSheet$BottomSheetCell cell;
    public final Context context;

    public QrCodeLoadCallback(final Context context, final Bitmap[] bitmaps, final BottomSheet$BottomSheetCell cell) {
        super(0);
        this.context = context;
        this.bitmaps = bitmaps;
        this.cell = cell;
    }

    @Override
    public final void onBitmapLoaded(final Object o) {
        final Bitmap bitmap = (Bitmap)o;
        // The result listener is given this target and the same bitmap, with a mode value of 11.
        final QrParseTask task = new QrParseTask((androidx.appcompat.app.AppCompatActivity)this.context, bitmap, false, new QrResultListener(this, bitmap, 11));
        // The task is queued on the shared ConstantsHolder instance under the "parse_qrcode" name.
        ConstantsHolder.instance.enqueue(task, "parse_qrcode");
    }

    /**
     * Placeholders are ignored, so nothing is shown while loading.
     */
    @Override
    public final void onPlaceholder(final Drawable drawable) {
    }
}
