package dimens;

/**
 * The text sizes that Java code reads as static fields, packed the way Compose passes a TextUnit
 * (an sp value: unit type 1 in the high word, the float bits in the low word).
 */
public class FontSizeFields {
    public static final long textSize = sp(FontSizeValues.textSize);
    public static final long accentColor = sp(FontSizeValues.accentColor);
    public static final long textStyle = sp(FontSizeValues.textStyle);
    public static final long titleFontSize = sp(FontSizeValues.titleFontSize);
    public static final long body = sp(FontSizeValues.body);

    public static long sp(float value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    protected FontSizeFields() {
    }
}
