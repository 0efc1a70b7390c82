package compat;

import android.view.View;

/**
 * View set-up steps of the app's Compose host.
 */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    /** Marks the view as important for autofill, so the platform asks it for autofill data. */
    public static void prepareForAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
