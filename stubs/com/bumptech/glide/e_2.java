// Stands in for com.bumptech.glide.e_2, where the shrinker merged library helpers: the chevron and
// remove icons (v, x) and the default EmojiCompat config for this device (l).
package com.bumptech.glide;

import android.content.Context;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class e_2 {
    private e_2() {
    }

    /** The chevron pointing to the next screen. */
    public static ImageVector v() {
        return KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** The remove (minus) icon. */
    public static ImageVector x() {
        return RemoveKt.getRemove(Icons.Filled.INSTANCE);
    }

    /** The font-provider EmojiCompat config, or null where the device has no provider. */
    public static FontRequestEmojiCompatConfig l(Context context) {
        return DefaultEmojiCompatConfig.create(context);
    }
}
