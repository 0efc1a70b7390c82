package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour lookups of the views (FontSizeView): a colour resource in the context's theme. */
public final class StateUpdateHandler {
    private StateUpdateHandler() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
