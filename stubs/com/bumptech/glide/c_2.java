// Stands in for com.bumptech.glide.c_2, where the shrinker merged library helpers: icons (s, m, l) and
// the image-matrix step of a transition (g); and one app step it moved here: opening a red packet's
// claim details (C).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Build;
import android.widget.ImageView;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.RadioButtonUncheckedKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class c_2 {
    private c_2() {
    }

    /** The empty (unchecked) circle. */
    public static ImageVector s() {
        return RadioButtonUncheckedKt.getRadioButtonUnchecked(Icons.Filled.INSTANCE);
    }

    /** The copy icon. */
    public static ImageVector m() {
        return ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE);
    }

    /** The delete icon. */
    public static ImageVector l() {
        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }

    /** Shows the image through {@code matrix}, as an image transform animation step does. */
    public static void g(ImageView view, Matrix matrix) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.animateTransform(matrix);
        } else if (matrix == null) {
            view.setImageMatrix(null);
            view.invalidate();
        } else {
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setImageMatrix(matrix);
            view.invalidate();
        }
    }

    /** Opens the claim details of red packet {@code redPacketId}. */
    public static void C(Context context, String redPacketId) {
        Intent intent = new Intent(context, com.cyrovio.wallet.ui.redpacket.RedPacketDetailActivity.class);
        intent.putExtra("red_packet_id", redPacketId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
