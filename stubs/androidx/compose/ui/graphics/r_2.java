// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.r_2 =
// BlendModeColorFilterHelper (API 29+; a = the instance, a(color, blendMode) = the platform
// BlendModeColorFilter for a packed color and a BlendMode Int value).
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class r_2 {
    public static final r_2 a = new r_2();

    private r_2() {
    }

    public android.graphics.ColorFilter a(long color, int blendMode) {
        return new BlendModeColorFilter(i0_2.B(color), platformBlendMode(blendMode));
    }

    /**
     * Values with no case, such as 18 to 23, become SRC_OVER here, while Compose's helper gives
     * every BlendMode it defines its own platform mode.
     */
    private static BlendMode platformBlendMode(int blendMode) {
        switch (blendMode) {
            case 0: return BlendMode.CLEAR;
            case 1: return BlendMode.SRC;
            case 2: return BlendMode.DST;
            case 4: return BlendMode.DST_OVER;
            case 5: return BlendMode.SRC_IN;
            case 6: return BlendMode.DST_IN;
            case 7: return BlendMode.SRC_OUT;
            case 8: return BlendMode.DST_OUT;
            case 9: return BlendMode.SRC_ATOP;
            case 10: return BlendMode.DST_ATOP;
            case 11: return BlendMode.XOR;
            case 12: return BlendMode.PLUS;
            case 13: return BlendMode.MODULATE;
            case 14: return BlendMode.SCREEN;
            case 15: return BlendMode.OVERLAY;
            case 16: return BlendMode.DARKEN;
            case 17: return BlendMode.LIGHTEN;
            case 24: return BlendMode.MULTIPLY;
            default: return BlendMode.SRC_OVER;
        }
    }
}
