// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.l3_2 =
// MaterialThemeKt (a = MaterialTheme(colorScheme, shapes, typography, content)), called in
// compiled form, which Java hands on as is.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class l3_2 {
    private l3_2() {
    }

    public static void a(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
            Composer composer, int changed, int mask) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, mask);
    }
}
