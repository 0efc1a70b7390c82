package app.image;

import java.util.ArrayList;

/**
 * Receives what was picked in the media picker, in picking order.
 */
public interface ResultCallback {
    void onResult2(ArrayList<SelectedMedia> result);
}
