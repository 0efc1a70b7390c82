/*
 * Creates one PictureHelper at class load and shares it statically.
 */
package app.image;

import java.util.ArrayList;

public abstract class PickerHolder {
    public static final PictureHelper instance;

    static {
        PictureHelper helper = new PictureHelper();
        new ArrayList<>();
        instance = helper;
    }
}
