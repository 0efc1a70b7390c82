/*
 * Holds each app text size in sp as a plain float constant, which FontSizes turns into a TextUnit
 * through one getter per name. Many names carry the same number: 15 for the body, text and normal
 * names, 12 for the small and caption names, 14 for the label names, 18 for the title names. Each
 * name is its own constant, so changing one leaves the others with the same number as they were.
 * These are compile-time constants, so the readers copy each value into their own code and only
 * see a change once they are recompiled.
 */
package dimens;

/**
 * The sp values of the app's text sizes, as plain floats (Kotlin reads them as TextUnit through
 * dimens.FontSizes).
 */
public final class FontSizeValues {
    /**
     * Body, Button and Title differ from body, button and title only by case. Java allows both
     * spellings, and FontSizes gives the getters of the capitalized ones their own JVM names.
     */
    public static final float Body = 15f;
    public static final float BodyMedium = 15f;
    public static final float Button = 16f;
    public static final float HeadlineLarge = 22f;
    public static final float LabelLarge = 14f;
    public static final float LabelSmall = 12f;
    public static final float Title = 18f;
    public static final float accentColor = 15f;
    public static final float actionLabelSize = 16f;
    /**
     * amount and display are the largest size at 28 sp, above extraLarge at 24.
     */
    public static final float amount = 28f;
    public static final float bannerFontSize = 15f;
    public static final float body = 15f;
    public static final float bodyFontSize = 15f;
    public static final float bodySize = 15f;
    public static final float bodyTextSize = 15f;
    public static final float button = 16f;
    public static final float buttonLabelSize = 16f;
    public static final float buttonSize = 16f;
    public static final float caption = 12f;
    public static final float captionSize = 12f;
    public static final float confirmLabelSize = 16f;
    public static final float display = 28f;
    public static final float extraLarge = 24f;
    public static final float headline = 22f;
    /**
     * All four hint names are 13 sp, between the 12 sp small sizes and the 14 sp label sizes.
     */
    public static final float hint = 13f;
    public static final float hintFontSize = 13f;
    public static final float hintSize = 13f;
    public static final float hintTextSize = 13f;
    public static final float indexLetter = 12f;
    public static final float itemSize = 14f;
    public static final float label = 14f;
    public static final float labelSize = 14f;
    public static final float labelTextSize = 14f;
    public static final float large = 18f;
    public static final float link = 14f;
    public static final float listItem = 14f;
    public static final float medium = 15f;
    public static final float menuFontSize = 15f;
    public static final float normal = 15f;
    public static final float normalTextSize = 15f;
    public static final float primary = 15f;
    public static final float regular = 15f;
    public static final float secondary = 12f;
    /**
     * sheetTitle is the only 17 sp value, one step under the 18 sp titles.
     */
    public static final float sheetTitle = 17f;
    public static final float small = 12f;
    public static final float smallTextSize = 12f;
    public static final float text = 15f;
    public static final float textSize = 15f;
    public static final float textStyle = 15f;
    public static final float title = 18f;
    public static final float titleFontSize = 18f;
    public static final float titleSize = 18f;
    public static final float titleTextSize = 18f;
    public static final float value = 14f;

    /**
     * The private constructor means no instance is ever made; only the static fields are read.
     */
    private FontSizeValues() {
    }
}
