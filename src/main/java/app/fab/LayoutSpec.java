package app.fab;

import android.view.ViewGroup;

/**
 * The layout parameters an extended floating action button takes in one of its states.
 */
public interface LayoutSpec {
    ViewGroup.LayoutParams getLayoutParams();
}
