/*
 * Builds a fixed set of Compose colours once, when the class is first loaded, and exposes them as
 * static fields; the chip fields reuse the named colours rather than building new ones.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ChatColors {
    public static final int stable;
    public static final long gold;
    public static final long blue;
    public static final long pink;
    public static final long green;
    public static final long purple;
    public static final long orange;
    public static final long highlight;
    /** The bet chips' colours (10, 50, 100, 500, 1K, all-in), in the order the colours are built. */
    public static final long chipColor10;
    public static final long chipColor50;
    public static final long chipColor100;
    public static final long chipColor500;
    public static final long chipColor1K;
    public static final long chipColorAllIn;

    static {
        stable = 0;
        gold = ColorKt.Color(4294960525L);
        blue = ColorKt.Color(4283076825L);
        pink = ColorKt.Color(4293415754L);
        green = ColorKt.Color(4280790624L);
        purple = ColorKt.Color(4288432071L);
        orange = ColorKt.Color(4294944330L);
        // These colors are built but not stored.
        ColorKt.Color(4279900718L);
        ColorKt.Color(4279672965L);
        ColorKt.Color(4291245749L);
        // highlight is built from the same value as orange, so the two fields hold equal colours.
        highlight = ColorKt.Color(4294944330L);
        // Each chip colour is a copy of one named colour, so changing the value behind gold also
        // changes chipColor10.
        chipColor10 = gold;
        chipColor50 = blue;
        chipColor100 = pink;
        chipColor500 = green;
        chipColor1K = purple;
        chipColorAllIn = orange;
    }
}
