// Stands in for androidx.core's ContentInfoCompat builder interface under its shrunk name g_2:
// c = setLinkUri, setExtras, build.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface g_2 {
    void c(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
