// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.platform.j1_2 =
// InspectableValueKt (a = NoInspectorInfo).
package androidx.compose.ui.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j1_2 {
    public static final Function1<InspectorInfo, Unit> a = InspectableValueKt.getNoInspectorInfo();

    private j1_2() {
    }
}
