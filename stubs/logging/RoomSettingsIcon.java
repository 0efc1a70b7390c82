package logging;

import android.util.Log;

/** Stand-in for datatransport's logging helper, under the name the merged store code uses: tags and warnings. */
public final class RoomSettingsIcon {
    private RoomSettingsIcon() {
    }

    public static String tagFor(String tag) {
        return "TRuntime." + tag;
    }

    public static void warn(String tag, String format, Object argument) {
        String fullTag = tagFor(tag);
        if (Log.isLoggable(fullTag, Log.WARN)) {
            Log.w(fullTag, String.format(format.replace("%n", "%s"), argument));
        }
    }
}
