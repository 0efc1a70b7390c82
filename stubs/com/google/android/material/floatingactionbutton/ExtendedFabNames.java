// Members of Material's ExtendedFloatingActionButton under the shrunk names the first commit's
// copied size callbacks read: w / x = extendedPaddingStart / extendedPaddingEnd (private, read by
// reflection), D / E = originalWidth / originalHeight (private, by reflection), getCollapsedPadding (package-private, called from this package).
package com.google.android.material.floatingactionbutton;

import java.lang.reflect.Field;

public final class ExtendedFabNames {
    private ExtendedFabNames() {
    }

    public static int w(ExtendedFloatingActionButton fab) {
        return intField(fab, "extendedPaddingStart");
    }

    public static int x(ExtendedFloatingActionButton fab) {
        return intField(fab, "extendedPaddingEnd");
    }

    public static int D(ExtendedFloatingActionButton fab) {
        return intField(fab, "originalWidth");
    }

    public static int E(ExtendedFloatingActionButton fab) {
        return intField(fab, "originalHeight");
    }

    public static int getCollapsedPadding(ExtendedFloatingActionButton fab) {
        return fab.getCollapsedPadding();
    }

    private static int intField(ExtendedFloatingActionButton fab, String name) {
        try {
            Field field = ExtendedFloatingActionButton.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(fab);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ExtendedFloatingActionButton." + name, e);
        }
    }
}
