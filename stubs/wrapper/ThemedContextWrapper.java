// Stands in for the shrunk name of AppCompat's ContextThemeWrapper (androidx.appcompat.view) as
// Material's theme-overlay code uses it: the wrapper, with the theme resource it was made with
// readable as a field.
package wrapper;

import android.content.Context;

public class ThemedContextWrapper extends androidx.appcompat.view.ContextThemeWrapper {
    public final int themeResId;

    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
