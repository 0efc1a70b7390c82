// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.platform.d1_2 =
// TestTagKt (r = Modifier.testTag).
package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

public final class d1_2 {
    private d1_2() {
    }

    public static Modifier r(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }
}
