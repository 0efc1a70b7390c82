package res;

import com.cyrovio.droid.R;

/**
 * FontSizeView's styleable: index 0 large text size, 1 thumb colour, 2 thumb radius (the side
 * margin), 3 default stop, 4 line colour, 5 line width, 6 small text size, 7 standard text size,
 * 8 text colour, 9 number of steps.
 */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    public static final int[] attrs = R.styleable.FontSizeView;
}
