// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.p_2 =
// BlendModeColorFilter(color, blendMode, nativeColorFilter): a ColorFilter over the given
// platform filter (color as packed Long, blend mode as its Int value).
package androidx.compose.ui.graphics;

public final class p_2 extends ColorFilter {
    public final long color;
    public final int blendMode;

    public p_2(long color, int blendMode, android.graphics.ColorFilter nativeColorFilter) {
        super(nativeColorFilter);
        this.color = color;
        this.blendMode = blendMode;
    }
}
