// Stands in for androidx.activity.SystemBarStyle under its shrunk name: t0_2.a(light, dark) is
// SystemBarStyle.auto(light, dark), and c is its dark-mode test on the given Resources.
package androidx.activity;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

public final class t0_2 {
    public final SystemBarStyle style;
    public final Function1<Resources, Boolean> c;

    private t0_2(SystemBarStyle style) {
        this.style = style;
        this.c = style.getDetectDarkMode$activity_release();
    }

    public static t0_2 a(int lightScrim, int darkScrim) {
        return new t0_2(SystemBarStyle.Companion.auto(lightScrim, darkScrim));
    }
}
