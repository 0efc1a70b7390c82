// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.input.pointer.v_2 =
// SuspendingPointerInputFilterKt (b = Modifier.pointerInput(key, block)); q_2 = PointerInputScope.
package androidx.compose.ui.input.pointer;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class v_2 {
    private v_2() {
    }

    public static Modifier b(Modifier modifier, Object key, Function2 block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, block);
    }
}
