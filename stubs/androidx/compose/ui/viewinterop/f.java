// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.viewinterop.f =
// AndroidView_androidKt (a = AndroidView(factory, modifier, update)), called in compiled form,
// which Java hands on as is.
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class f {
    private f() {
    }

    public static void a(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed,
            int mask) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, mask);
    }
}
