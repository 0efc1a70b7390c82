package app.base;

import androidx.viewbinding.ViewBinding;

/**
 * A hand-built view binding: a root view and the child views looked up from it.
 */
public interface RootBinding extends ViewBinding {
}
