package app.image;

import java.util.ArrayList;

/**
 * The list is raw-typed, so implementers must cast each element themselves.
 */
public interface ResultCallback {
    void onResult2(ArrayList result);
}
