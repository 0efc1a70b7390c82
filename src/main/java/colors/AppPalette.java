package colors;

/**
 * The colours of a theme palette that Java code reads as fields, packed the way Compose passes a
 * Color (the ARGB value in the high word). app.theme.ThemeColors extends this, so every palette
 * can be used where Java code takes an AppPalette.
 */
public class AppPalette {
    public final long textColor;
    public final long contentColor;
    public final long iconTint;
    public final long buttonText;
    public final long bodyText;
    public final long backgroundColor;
    public final long accentColor;
    public final long iconBackground;
    public final long textDisabled;
    public final long secondaryTextColor;
    public final long primaryTextColor;
    public final long descColor;
    public final long dangerColor;
    public final long hintColor;
    public final long deleteTint;
    public final long textEnabled;
    public final long hint;

    protected AppPalette(long[] fields) {
        this.textColor = fields[0];
        this.contentColor = fields[1];
        this.iconTint = fields[2];
        this.buttonText = fields[3];
        this.bodyText = fields[4];
        this.backgroundColor = fields[5];
        this.accentColor = fields[6];
        this.iconBackground = fields[7];
        this.textDisabled = fields[8];
        this.secondaryTextColor = fields[9];
        this.primaryTextColor = fields[10];
        this.descColor = fields[11];
        this.dangerColor = fields[12];
        this.hintColor = fields[13];
        this.deleteTint = fields[14];
        this.textEnabled = fields[15];
        this.hint = fields[16];
    }

    /** Packs an ARGB colour as Compose does for an sRGB Color. */
    public static long pack(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
