// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.focus.a_2 =
// FocusRequesterModifierKt (k = Modifier.focusRequester).
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    public static Modifier k(Modifier modifier, FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }
}
