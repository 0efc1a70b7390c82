// Stands in for androidx.core's API 31 ContentInfoCompat builder under its shrunk name c_2 (clip,
// source). Hands on to the served ContentInfoCompat.Builder.
package zc;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.g_2;

public final class c_2 implements g_2 {
    private final ContentInfoCompat.Builder builder;

    public c_2(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void c(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
