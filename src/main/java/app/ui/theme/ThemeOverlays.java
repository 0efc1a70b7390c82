/*
 * Builds a themed Context for views: it wraps the incoming context with the materialThemeOverlay
 * resource, then layers any android:theme or app theme attribute from the view's attributes on
 * top.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cyrovio.droid.R;

import wrapper.ThemedContextWrapper;

public abstract class ThemeOverlays {
    /**
     * Index 0 (android:theme) takes priority over index 1 (the app's theme attribute): with only
     * the app theme set, index 0 reads 0 and index 1 is used.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /**
     * Wraps the context in the theme overlay given by materialThemeOverlay, unless the context
     * already uses that overlay. A theme set in the attributes is applied on top of it.
     */
    public static Context applyThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeId;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = typedArray.getResourceId(0,0);
        typedArray.recycle();
        boolean alreadyThemed = false;
        // When the context already wraps the same overlay id, it is returned unchanged, so
        // repeated calls do not stack wrappers.
        if ((context instanceof ThemedContextWrapper) && ((ThemedContextWrapper) context).themeResId == resourceId) {
            alreadyThemed = true;
        }
        if (resourceId == 0 || alreadyThemed) {
            return context;
        }
        ThemedContextWrapper contextThemeWrapper = new ThemedContextWrapper(context, resourceId);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId2 = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        if (resourceId2 != 0) {
            themeId = resourceId2;
        } else {
            themeId = resourceId3;
        }
        if (themeId != 0) {
            // Passing true lets the attribute theme override values the overlay has already set.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
        }
        return contextThemeWrapper;
    }
}
