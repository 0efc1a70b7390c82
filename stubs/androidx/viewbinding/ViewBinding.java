// Stands in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, not
// served here): the interface every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
