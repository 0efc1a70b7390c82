// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.text.selection.a_2
// = SelectionContainerKt (c = SelectionContainer(modifier, content)), called in compiled form,
// which Java hands on as is.
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {
    }

    public static void c(Modifier modifier, Function2 content, Composer composer, int changed, int mask) {
        SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, mask);
    }
}
