// Stands in for androidx.core's InputContentInfoCompat under its shrunk name q_2: b = its implementation (o2.g_2).
// The shrinker merged a second class into the name: q_2(0), Glide's URL model cache (a, 500 URLs),
// as app.image.LoaderFactory kind 2 hands it to its URL loader (f4.a_2).
package e4;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;

public final class q_2 {
    public final o2.g_2 b;
    public final ModelCache<GlideUrl, GlideUrl> a;

    public q_2(InputContentInfoCompat info) {
        this.b = new o2.g_2(info);
        this.a = null;
    }

    public q_2(int kind) {
        if (kind != 0) {
            throw new IllegalStateException("q_2: no kind " + kind);
        }
        this.b = null;
        this.a = new ModelCache<>(500);
    }
}
