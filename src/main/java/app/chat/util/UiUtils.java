/*
 * Static helpers for the chat UI: dp-to-pixel conversion, thousands separators, RTL detection,
 * posting runnables through o_2.i, a cached medium typeface and color math. computeColor builds on
 * mixColors and rgbToHsv, then converts back to RGB inline. The conversions differ in density
 * source: dpToPx and dpToPxCeil read the mutable density field, which starts at 1.0, while dp and
 * dp2px read the display metrics on each call. Shared state is static: the font cache, locked
 * during lookups, and scratch Rect, RectF and Point objects.
 */
package app.chat.util;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.animation.DecelerateInterpolator;

import androidx.compose.foundation.lazy.staggeredgrid.o_2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import app.compat.TypefaceHelper;
import app.AppContextHolder;

public abstract class UiUtils {
    public static final DecelerateInterpolator interpolator;
    public static float density;
    /**
     * Maps asset path to loaded Typeface; getMediumTypeface holds its lock for the whole lookup.
     */
    public static final Hashtable fontCache;
    public static final boolean isEnabled;
    /**
     * Unit suffixes in ascending order, starting with none.
     */
    public static final String[] sizeSuffixes;
    public static DisplayMetrics displayMetrics;
    /**
     * Shared scratch objects that any caller may overwrite, so their contents hold only until the
     * next use.
     */
    public static final Rect tmpRect;
    public static final RectF tmpRectF;
    public static final Point tmpPoint;
    /**
     * True from API 29 (Android 10); computeColor uses it to pick its fallback for dark mixes.
     */
    public static final boolean isAndroid10Plus;

    static {
        interpolator = new DecelerateInterpolator();
        fontCache = new Hashtable();
        isEnabled = true;
        UiUtils.displayMetrics = new DisplayMetrics();
        UiUtils.density = 1.0f;
        tmpRect = new Rect();
        tmpRectF = new RectF();
        tmpPoint = new Point();
        isAndroid10Plus = (Build.VERSION.SDK_INT >= 29);
        sizeSuffixes = new String[] { "", "K", "M", "G", "T", "P" };
    }

    /**
     * Takes channels 0..255 and returns hue, saturation and value, each in 0..1. For (255,128,0),
     * max is 255 and min is 0, so value and saturation are both 1.
     */
    public static float[] rgbToHsv(final int red, final int green, final int blue) {
        final int max = Math.max(red, green);
        int maxValue;
        if (blue > max) {
            maxValue = blue;
        }
        else {
            maxValue = max;
        }
        final int min = Math.min(red, green);
        int minValue;
        if (blue < min) {
            minValue = blue;
        }
        else {
            minValue = min;
        }
        final float value = maxValue / 255.0f;
        float saturation;
        // Black (max 0) would divide by zero, so its saturation is set to 0.
        if (maxValue != 0) {
            saturation = (maxValue - minValue) / (float) maxValue;
        }
        else {
            saturation = 0.0f;
        }
        float hue = 0.0f;
        // Grays have no hue and keep 0.
        if (saturation != 0.0f) {
            final float delta = maxValue - minValue;
            float sector;
            // The sector is hue in sixths: about 0 when red is max, 2 for green, 4 for blue. For
            // (255,128,0): 255/255 - 127/255 ≈ 0.502, so hue ≈ 0.084, about 30 degrees.
            if (red == maxValue) {
                sector = (maxValue - blue) / delta - (maxValue - green) / delta;
            }
            else if (green == maxValue) {
                sector = 2.0f + (maxValue - red) / delta - (maxValue - blue) / delta;
            }
            else {
                sector = 4.0f + (maxValue - green) / delta - (maxValue - red) / delta;
            }
            final float scaledHue = sector / 6.0f;
            // A red maximum with blue above green gives a negative sector; adding 1 wraps the hue
            // back into 0..1.
            if (scaledHue < 0.0f) {
                hue = scaledHue + 1.0f;
            }
            else {
                hue = scaledHue;
            }
        }
        return new float[] { hue, saturation, value };
    }

    /**
     * Does nothing while o_2.i is null; otherwise cancels pending posts of this runnable.
     */
    public static void removeFromMainThread(final Runnable runnable) {
        if (o_2.i == null) {
            return;
        }
        o_2.i.removeCallbacks(runnable);
    }

    /**
     * Rounds up with the density field, so 0.1dp at density 2 still yields 1px; exactly 0
     * short-circuits to 0.
     */
    public static int dpToPxCeil(final float value) {
        if (value == 0.0f) {
            return 0;
        }
        return (int)Math.ceil(UiUtils.density * value);
    }

    /**
     * Dp to whole pixels at the screen's density, rounded to the nearest pixel (280dp at density 3
     * gives 840).
     */
    public static int dp2px(final float dp) {
        // Reads the density on each call rather than the density field, so the result follows the
        // display even if that field was never set.
        final float screenDensity = AppContextHolder.instance.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * screenDensity + 0.5f);
    }

    /**
     * Unrounded counterpart of dpToPxCeil, using the same density field.
     */
    public static float dpToPx(final float value) {
        if (value == 0.0f) {
            return 0.0f;
        }
        return UiUtils.density * value;
    }

    /**
     * Joins thousands groups with commas, e.g. 1234567 becomes 1,234,567. Everything below 1000,
     * negatives included, goes straight to Integer.toString.
     */
    public static String formatNumber(int number) {
        if (number < 1000) {
            return Integer.toString(number);
        }
        final ArrayList<String> list = new ArrayList<String>();
        int group;
        // Groups are collected least significant first. Every group except the leftmost is
        // zero-padded to three digits, so 1005 gives "005" then "1", joined as 1,005.
        do {
            group = number % 1000;
            number /= 1000;
            if (number > 0) {
                list.add(String.format(Locale.ENGLISH, "%03d", group));
            }
            else {
                list.add(Integer.toString(group));
            }
        } while (number != 0);
        final StringBuilder sb = new StringBuilder();
        // Walks backwards so the most significant group comes first.
        for (int i = list.size() - 1; i >= 0; --i) {
            sb.append(list.get(i));
            if (i != 0) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Halves each channel before adding, so 255 with 255 gives 254 and 255 with 0 gives 127. Input
     * alpha is dropped and the result is opaque.
     */
    public static int mixColors(final int color1, final int color2) {
        final int red = Color.red(color1);
        final int red2 = Color.red(color2);
        final int green = Color.green(color1);
        final int green2 = Color.green(color2);
        final int blue = Color.blue(color1);
        final int blue2 = Color.blue(color2);
        return Color.argb(255, red / 2 + red2 / 2, green / 2 + green2 / 2, blue / 2 + blue2 / 2);
    }

    // Blends the colors into a darker, more saturated tint with a fixed translucent alpha.
    public static int computeColor(final int color1, final int color2, final int color3, final int color4) {
        // Colors fold in pairwise, so later ones weigh more: with all four set, color4 gives half,
        // color3 a quarter, and color1 and color2 an eighth each. A color3 or color4 of 0 is
        // skipped, not mixed in as black.
        int mixed = mixColors(color1, color2);
        if (color3 != 0) {
            mixed = mixColors(mixed, color3);
        }
        if (color4 != 0) {
            mixed = mixColors(mixed, color4);
        }
        // Mixes with value below 0.3 skip tinting and return a fixed value: Integer.MAX_VALUE
        // before API 29, -1 (all bits set) from API 29.
        if (UiUtils.rgbToHsv(Color.red(mixed), Color.green(mixed), Color.blue(mixed))[2] < 0.3f) {
            if (!UiUtils.isAndroid10Plus) {
                return Integer.MAX_VALUE;
            }
            return -1;
        }
        int tint = mixed;
        final float[] hsv = UiUtils.rgbToHsv(Color.red(tint), Color.green(tint), Color.blue(tint));
        // Raises saturation by 0.15 plus a tenth of what remains, capped at 1: 0.5 becomes 0.05 +
        // 0.65 = 0.7. A gray below full value also passes, and its 0 becomes 0.25 at hue 0.
        if (hsv[1] > 0.0f || (hsv[2] < 1.0f && hsv[2] > 0.0f)) {
            final float current = hsv[1];
            hsv[1] = Math.min(1.0f, (1.0f - current) * 0.1f + (0.15f + current));
        }
        // Darkens to 65% of the value; the max keeps it from going negative.
        hsv[2] = Math.max(0.0f, hsv[2] * 0.65f);
        final float hue = hsv[0];
        final float saturation = hsv[1];
        final float value = hsv[2];
        int red;
        int green;
        int blue;
        // Converts back to RGB with the HSV sector formulas, scaling each channel to 0..255 and
        // rounding by adding 0.5.
        if (saturation == 0.0f) {
            red = (int)(value * 255.0f + 0.5f);
            green = red;
            blue = green;
        }
        else {
            // Hue in 0..1 becomes a sector in 0..6: the integer part picks the case and the
            // fraction the position within it. Hue 0.084 gives sector ≈ 0.5, so case 0 puts red at
            // full value.
            final float sector = (hue - (float)Math.floor(hue)) * 6.0f;
            final float fraction = sector - (float)Math.floor(sector);
            final float p = value * (1.0f - saturation);
            final float q = value * (1.0f - saturation * fraction);
            final float t = value * (1.0f - saturation * (1.0f - fraction));
            switch ((int)sector) {
                case 0:
                    red = (int)(value * 255.0f + 0.5f);
                    green = (int)(t * 255.0f + 0.5f);
                    blue = (int)(p * 255.0f + 0.5f);
                    break;
                case 1:
                    red = (int)(q * 255.0f + 0.5f);
                    green = (int)(value * 255.0f + 0.5f);
                    blue = (int)(p * 255.0f + 0.5f);
                    break;
                case 2:
                    red = (int)(p * 255.0f + 0.5f);
                    green = (int)(value * 255.0f + 0.5f);
                    blue = (int)(t * 255.0f + 0.5f);
                    break;
                case 3:
                    red = (int)(p * 255.0f + 0.5f);
                    green = (int)(q * 255.0f + 0.5f);
                    blue = (int)(value * 255.0f + 0.5f);
                    break;
                case 4:
                    red = (int)(t * 255.0f + 0.5f);
                    green = (int)(p * 255.0f + 0.5f);
                    blue = (int)(value * 255.0f + 0.5f);
                    break;
                case 5:
                    red = (int)(value * 255.0f + 0.5f);
                    green = (int)(p * 255.0f + 0.5f);
                    blue = (int)(q * 255.0f + 0.5f);
                    break;
                default:
                    // A sector outside 0..5 yields black RGB.
                    blue = (red = (green = 0));
                    break;
            }
        }
        // Only the low 24 RGB bits survive the mask, and alpha is set to 0x64 (100 of 255),
        // replacing the opaque alpha ORed in first.
        return (int)((long)-16777216 | (long)((red & 0xFF) << 16) | (long)((green & 0xFF) << 8) | (long)(blue & 0xFF)) & 0xFFFFFF | 0x64000000;
    }

    /**
     * Loads fonts/rmedium.ttf once and serves it from fontCache afterwards; the check and the load
     * both run under the cache lock, so two threads cannot both load it.
     */
    public static Typeface getMediumTypeface() {
        synchronized (UiUtils.fontCache) {
            if (!UiUtils.fontCache.containsKey("fonts/rmedium.ttf")) {
                try {
                    Typeface typeface;
                    // From API 26 the typeface comes from a Typeface.Builder set up through
                    // TypefaceHelper; older versions read the asset directly.
                    if (Build.VERSION.SDK_INT >= 26) {
                        TypefaceHelper.prepare();
                        Typeface.Builder builder = TypefaceHelper.newBuilder(AppContextHolder.instance.getContext().getAssets());
                        TypefaceHelper.applyStyle(builder);
                        typeface = builder.build();
                    }
                    else {
                        typeface = Typeface.createFromAsset(AppContextHolder.instance.getContext().getAssets(), "fonts/rmedium.ttf");
                    }
                    UiUtils.fontCache.put("fonts/rmedium.ttf", typeface);
                }
                catch (Exception ex) {
                    return null;
                }
            }
            return (Typeface)UiUtils.fontCache.get("fonts/rmedium.ttf");
        }
    }

    /**
     * True as soon as any char lies in U+0590..U+06FF, the Hebrew and Arabic blocks; null or empty
     * input gives false.
     */
    public static boolean containsRtlText(final CharSequence charSequence) {
        if (charSequence != null && charSequence.length() > 0) {
            for (int i = 0; i < charSequence.length(); ++i) {
                final char ch = charSequence.charAt(i);
                if (ch >= '\u0590' && ch <= '\u06ff') {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses post for a zero delay and postDelayed otherwise. While o_2.i is null the runnable is
     * dropped and never runs.
     */
    public static void postOnMainDelayed(final long delay, final Runnable runnable) {
        if (o_2.i == null) {
            return;
        }
        if (delay == 0L) {
            o_2.i.post(runnable);
        }
        else {
            o_2.i.postDelayed(runnable, delay);
        }
    }

    /**
     * Same zero-delay path, so it is also dropped while o_2.i is null.
     */
    public static void runOnMainThread(final Runnable runnable) {
        postOnMainDelayed(0L, runnable);
    }

    /**
     * Dp to whole pixels at the screen's density, rounded up so any positive size gets at least 1px
     * (the reaction bar's gaps and the sheets' offsets).
     */
    public static int dp(final float value) {
        // Zero returns at once. Other values read the display density on each call, unlike
        // dpToPxCeil, which uses the density field.
        if (value == 0.0f) {
            return 0;
        }
        return (int) Math.ceil(AppContextHolder.instance.getContext().getResources().getDisplayMetrics().density * value);
    }
}
