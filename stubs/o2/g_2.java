// Stands in for androidx.core's InputContentInfoCompat implementation under its shrunk name g_2:
// e = requestPermission, a = the platform object, b = content URI, j = link URI. Hands on to the served InputContentInfoCompat.
package o2;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class g_2 {
    public final InputContentInfoCompat info;

    public g_2(InputContentInfoCompat info) {
        this.info = info;
    }

    public void e() {
        info.requestPermission();
    }

    public Object a() {
        return info.unwrap();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri b() {
        return info.getContentUri();
    }

    public Uri j() {
        return info.getLinkUri();
    }
}
