// Stand-in for the vivo push SDK's preference helper (the vendor SDK is not served here): apply()
// writes an editor's changes in the background.
package util;

import android.content.SharedPreferences;

public final class EditorUtils {
    private EditorUtils() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
